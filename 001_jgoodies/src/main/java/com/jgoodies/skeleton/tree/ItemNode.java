/*
 * Tree node for an Attribute, added under a GroupNode by RootNode. Its label is the Attribute's
 * value, and its icon is one resource shared by all item nodes.
 */
package com.jgoodies.skeleton.tree;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.skeleton.model.Attribute;

import javax.swing.Icon;

/**
 * Describes attribute nodes of a menu tree; they live below the group nodes.
 */
public final class ItemNode extends BaseMenuNode {
    private static final ResourceMap log = Application.getResourceMap(ItemNode.class);
    private static final String iconKey = decryptString(prepareChars(""));

    /**
     * Only an Attribute can become the user object, so getItemSpec's cast always succeeds.
     */
    public ItemNode(TreeItem parent, Attribute spec) {
        super(parent, spec);
    }

    @Override
    public String getLabel() {
        // The label is the Attribute's current value, fetched on each call, so it tracks edits to
        // the value.
        return getItemSpec().getValue();
    }

    @Override
    public Icon getIcon(boolean treeLeaf) {
        // The argument is ignored; every ItemNode gets the icon stored under iconKey.
        return log.getIcon(iconKey);
    }

    public Attribute getItemSpec() {
        return (Attribute) getUserObject();
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= '=';
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // Position-based XOR pass with keys 25, 53, 106, 102, 61; a single-char input is first
        // XORed with '=' by prepareChars.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 25; break;
                case 1: key = 53; break;
                case 2: key = 106; break;
                case 3: key = 102; break;
                default: key = 61; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
