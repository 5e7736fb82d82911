/*
 * Tree node for a Section, added by RootNode directly under the root. It later receives the
 * CommandNode and ItemNode children built from that Section, and it takes its label from the
 * Section's title.
 */
package com.jgoodies.skeleton.tree;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.skeleton.model.Section;

import javax.swing.Icon;

/**
 * Describes group nodes of a menu tree; they live below the root node.
 */
public final class GroupNode extends BaseMenuNode {
    private static final ResourceMap log = Application.getResourceMap(GroupNode.class);
    private static final String iconKey = decryptString(prepareChars(""));

    /**
     * The constructor accepts only a Section, which keeps the cast in getGroupSpec valid for the
     * node's whole life.
     */
    public GroupNode(TreeItem parent, Section spec) {
        super(parent, spec);
    }

    @Override
    public String getLabel() {
        // The title is read on each call rather than cached, so later changes to the Section show
        // up.
        return getGroupSpec().getTitle();
    }

    @Override
    public Icon getIcon(boolean treeLeaf) {
        // The icon is the same for all group nodes, and expanded and collapsed states are not told
        // apart.
        return log.getIcon(iconKey);
    }

    public Section getGroupSpec() {
        return (Section) getUserObject();
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= 16;
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // Position-based XOR pass with keys 6, 3, 79, 76, 16; the output is interned.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 6; break;
                case 1: key = 3; break;
                case 2: key = 79; break;
                case 3: key = 76; break;
                default: key = 16; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
