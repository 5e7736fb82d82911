/*
 * Tree node for the document's Project, placed by RootNode directly under the root. Unlike its
 * siblings, it takes its label and icon from the class's ResourceMap through two fixed keys, not
 * from the Project it holds.
 */
package com.jgoodies.skeleton.tree;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.skeleton.model.Project;

import javax.swing.Icon;

/**
 * Describes the project node of a menu tree; it lives below the root node.
 */
public final class ActionNode extends BaseMenuNode {
    private static ResourceMap log = Application.getResourceMap(ActionNode.class);
    private static final String[] strings = {
            decryptString(prepareChars("")),
            decryptString(prepareChars(""))
    };

    /**
     * The Project becomes the user object, and the parent link is fixed for the node's life.
     */
    public ActionNode(TreeItem parent, Project spec) {
        super(parent, spec);
    }

    @Override
    public String getLabel() {
        // The label is the same for every ActionNode, whatever Project it holds.
        return log.getString(strings[0]);
    }

    @Override
    public Icon getIcon(boolean expanded) {
        // The expanded flag is ignored; the icon is looked up by the key strings[1].
        return log.getIcon(strings[1]);
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= 83;
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // Same position-based XOR pass as the other node classes, here cycling 73, 17, 96, 25, 83.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 73; break;
                case 1: key = 17; break;
                case 2: key = 96; break;
                case 3: key = 25; break;
                default: key = 83; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
