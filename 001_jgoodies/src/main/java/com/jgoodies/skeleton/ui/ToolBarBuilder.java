/*
 * Builds the application's tool bar on the first request and caches it. Buttons come from two
 * action maps, the application model's and the one of the model's project tree. They are placed as
 * an application group, a project-tree group and one trailing application button after a glue. The
 * nested helper class does the layout work, and this class chooses the order and the client
 * properties.
 */
package com.jgoodies.skeleton.ui;

import com.jgoodies.resource.action.Application;
import com.jgoodies.looks.BarBorder;
import com.jgoodies.looks.BarStyle;
import com.jgoodies.skeleton.tree2.ApplicationModel;

import javax.swing.ActionMap;
import javax.swing.JToolBar;

/**
 * Builds and returns the application's tool bar.
 * The tool bar is composed of actions taken from the
 * application model and its editor.
 */
final class ToolBarBuilder {
    
    private final ApplicationModel presentation;
    
    private JToolBar toolBar;
    
    /**
     * Keys for the helper's name, two client properties and the actions, each unmasked once at
     * class load.
     */
    private static final String[] STRINGS = { decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")) };
    
    
    ToolBarBuilder(ApplicationModel presentation) {
        this.presentation = presentation;
    }
    
    
    /**
     * Built on the first call; every later call returns the same instance.
     */
    JToolBar getToolBar() {
        if (toolBar == null) {
            toolBar = createToolBar();
        }
        return toolBar;
    }

    private JToolBar createToolBar() {
        ActionMap applicationActions = Application.getActionMap(presentation);
        ActionMap editorActions = Application.getActionMap(presentation.getProjectTree());
        // The helper gets a name from STRINGS[4] and BarStyle.DEFAULT, and both border client
        // properties are set on the JToolBar that the helper returns.
        com.jgoodies.c.menu.ToolBarBuilder helper = new com.jgoodies.c.menu.ToolBarBuilder(STRINGS[4], BarStyle.DEFAULT);
        helper.getToolBar().putClientProperty(STRINGS[6], BarBorder.DEFAULT);
        helper.getToolBar().putClientProperty(STRINGS[7], BarBorder.DEFAULT);
        // A rigid gap of 2 is added at both ends, around all the buttons.
        helper.addRigidGap(2);
        helper.addButton(applicationActions.get(STRINGS[2]));
        helper.addButton(applicationActions.get(STRINGS[9]));
        helper.addButton(applicationActions.get(STRINGS[8]));
        helper.getToolBar().addSeparator();
        // These three buttons use the project tree's action map, not the application model's.
        helper.addButton(editorActions.get(STRINGS[5]));
        helper.addButton(editorActions.get(STRINGS[0]));
        helper.addButton(editorActions.get(STRINGS[1]));
        helper.getToolBar().addSeparator();
        // The last application button is added after a separator and the glue, apart from the
        // groups before it.
        helper.addGlue();
        helper.addButton(applicationActions.get(STRINGS[3]));
        helper.addRigidGap(2);
        return helper.getToolBar();
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x12;
        }
        return chars;
    }

    // Unmasks each character with a repeating five-value XOR key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
}
