/*
 * Builds a titled panel that shows pages in a read-only editor pane and reloads the pane when the
 * document model's property keyed by STRINGS[6] changes. g registers a PageUrlListener, then adds
 * a tool bar with one EditorAction and a scroll pane that creates the editor. The listener calls
 * back through the static loadPage, which sets the page and then applies the styles. Building the
 * panel also changes the static Toggles.ONE_LISTENER_ONLY, which DualRefreshListener reads.
 */
package com.jgoodies.skeleton.ui;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.common.util.Flags;
import com.jgoodies.skeleton.tree2.ApplicationModel;
import com.jgoodies.skeleton.tree2.MenuRegistry;
import com.jgoodies.uifextras.ui.ComponentFactory;
import com.jgoodies.uifextras.ui.HtmlStyles;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Displays a page in a read-only editor pane.
 */
final class PageEditorPanel extends com.jgoodies.c.n {

    /**
     * Keys and names used below, each unmasked once at class load.
     */
    private static final String[] STRINGS = { decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")) };

    /**
     * Looked up per class, so every instance shares the same resource map.
     */
    private static final ResourceMap resources = Application
            .getResourceMap(PageEditorPanel.class);
    
    private final ApplicationModel model;
    private final MenuRegistry pageModel;

    private JEditorPane editor;

    
    PageEditorPanel(ApplicationModel model) {
        this.model = model;
        // The document model is fixed at construction, but its listener is added later, in g.
        this.pageModel = model.getDocumentModel();
    }
    
    private void addUrlListener() {
        pageModel.addPropertyChangeListener(
                STRINGS[6], 
                new PageUrlListener(this, null));
    }

    @Override
    protected JComponent g() {
        // The toggle's value on entry is kept so that it can be inverted after the panel is built.
        boolean oldToggle = Toggles.ONE_LISTENER_ONLY;
        // loadPage needs editor, which createScrollPane sets further down in this method.
        addUrlListener();
        TitledPanel panel = new TitledPanel(
                resources.getIcon(STRINGS[0]), 
                resources.getString(STRINGS[1]));
        panel.setToolBar(createToolBar());
        panel.setContent(createScrollPane());
        panel.setActive(true);
        // Minimum and preferred sizes come from the resource map rather than fixed numbers.
        panel.setMinimumSize(resources.getDimension(STRINGS[3]));
        panel.setPreferredSize(resources.getDimension(STRINGS[2]));
        // With Flags.ENABLED, each call leaves the shared toggle inverted relative to its value on
        // entry, so successive calls alternate it.
        if (Flags.ENABLED) {
            Toggles.ONE_LISTENER_ONLY = !oldToggle;
        }
        return panel;
    }
    
    private JToolBar createToolBar() {
        // The only button wraps the application model's action at STRINGS[8] in an EditorAction
        // tied to this panel; null is passed for the tag.
        ActionMap applicationActions = Application.getActionMap(model);
        com.jgoodies.c.menu.ToolBarBuilder helper = new com.jgoodies.c.menu.ToolBarBuilder(STRINGS[9]);
        helper.addButton(
                new EditorAction(this, applicationActions.get(STRINGS[8]), null));
        return helper.getToolBar();
    }
    
    private JComponent createScrollPane() {
        editor = new JEditorPane();
        // Insets are top 10, left 10, bottom 5 and right 2.
        editor.setMargin(new Insets(10, 10, 5, 2));
        // The pane only displays pages that are set through loadPage.
        editor.setEditable(false);
        editor.setContentType(STRINGS[7]);
        JScrollPane scrollPane = ComponentFactory.createScrollPane(editor);
        // The scroll pane, not the editor, gets the sizes: at least 100 by 60, preferring 400 by
        // 60.
        scrollPane.setMinimumSize(new Dimension(100, 60));
        scrollPane.setPreferredSize(new Dimension(400, 60));
        return scrollPane;
    }

    
    // Page Loading ***********************************************************
    
    private void loadPage(URL url) {
        try {
            editor.setPage(url);
            // Styles are applied only when setPage returns without an IOException.
            HtmlStyles.applyStyles(editor);
        } catch (IOException e) {
            // A failure is logged at SEVERE level with the URL appended to STRINGS[4]; with a null
            // URL the exception is dropped without logging.
            if (url != null) {
                Logger.getLogger(STRINGS[5]).severe(
                        STRINGS[4] + url);
            }
        }
    }
    
    /**
     * Package-visible entry point that lets PageUrlListener reach the private loadPage.
     */
    static void loadPage(PageEditorPanel panel, URL url) {
        panel.loadPage(url);
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x50;
        }
        return chars;
    }

    // Unmasks each character with a repeating five-value XOR key.
    private static String decode(char[] chars) {
        // Position i takes key 112, 103, 83, 120 or 80 by i % 5; for example, index 4 gives key
        // 80.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 80;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
}
