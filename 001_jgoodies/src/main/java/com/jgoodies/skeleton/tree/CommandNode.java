/*
 * Tree node for a Tag, added by RootNode under a GroupNode. It shows the Tag's caption as its
 * label and one shared resource icon.
 */
package com.jgoodies.skeleton.tree;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.skeleton.model.Tag;

import javax.swing.Icon;

/**
 * Describes tag nodes of a menu tree; they live below the group nodes.
 */
public final class CommandNode extends BaseMenuNode {
    private static final ResourceMap log = Application.getResourceMap(CommandNode.class);
    private static final String iconKey = decryptString(prepareChars(""));

    /**
     * Only a Tag can be stored, so the cast in getCommandSpec always succeeds.
     */
    public CommandNode(TreeItem parent, Tag spec) {
        super(parent, spec);
    }

    @Override
    public String getLabel() {
        // The label is read fresh on each call, so it follows later changes to the Tag's caption.
        return getCommandSpec().getCaption();
    }

    @Override
    public Icon getIcon(boolean treeLeaf) {
        // Every CommandNode gets the same icon, and the argument does not affect the choice.
        return log.getIcon(iconKey);
    }

    public Tag getCommandSpec() {
        return (Tag) getUserObject();
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= '(';
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // Position-based XOR pass with keys 105, 49, 104, 20, 40 repeating; a one-char input also
        // gets '(' from prepareChars first.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 105; break;
                case 1: key = 49; break;
                case 2: key = 104; break;
                case 3: key = 20; break;
                default: key = 40; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
