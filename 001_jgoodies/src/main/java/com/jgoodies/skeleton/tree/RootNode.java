/*
 * Top node of the tree that mirrors a Document2. The constructor builds the whole subtree at once:
 * an ActionNode for the project first, then a GroupNode per section, each holding a CommandNode or
 * ItemNode per section child. It has no parent, no label and no icon, and its toString shows the
 * document instead.
 */
package com.jgoodies.skeleton.tree;

import com.jgoodies.internal.state.RuntimeState;
import com.jgoodies.skeleton.model.Attribute;
import com.jgoodies.skeleton.model.Document2;
import com.jgoodies.skeleton.model.Section;
import com.jgoodies.skeleton.model.Tag;

import javax.swing.Icon;

/**
 * Describes the root node of a menu tree.
 */
public final class RootNode extends BaseMenuNode {
    /**
     * Message for the IllegalStateException thrown when a section child is neither a Tag nor an
     * Attribute.
     */
    private static final String message = decryptString(prepareChars(""));

    public RootNode(Document2 spec) {
        super(null, spec);
        // Runs after super has set the user object and created the empty child list, which
        // addChild needs.
        populate(spec);
    }

    private void populate(Document2 root) {
        int k = counter;
        addChild(new ActionNode(this, root.getProject()));

        // The sections come back raw and each is cast, so an element that is not a Section fails
        // with ClassCastException.
        for (Object c : root.getSections()) {
            Section child = (Section) c;
            GroupNode section = new GroupNode(this, child);
            addChild(section);
            // With counter at zero, a Tag becomes a CommandNode and an Attribute becomes an
            // ItemNode, in source order. Any other child type stops construction with
            // IllegalStateException.
            for (Object command : child.getChildren()) {
                if (command instanceof Tag) {
                    section.addChild(new CommandNode(section, (Tag) command));
                    if (k == 0) continue;
                }
                if (command instanceof Attribute) {
                    section.addChild(new ItemNode(section, (Attribute) command));
                    if (k == 0) continue;
                }
                throw new IllegalStateException(message);
            }
            if (k != 0) break;
        }
    }

    /**
     * The constructor accepts only a Document2, so this cast cannot fail.
     */
    public Document2 getRootSpec() {
        return (Document2) getUserObject();
    }

    @Override
    public Icon getIcon(boolean treeLeaf) {
        // Returning null leaves the choice of root icon to the tree renderer.
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String toString() {
        int i = counter;
        // Uses the document's text, because getLabel returns null for the root.
        String text = super.toString() + ':' + getRootSpec().toString();
        if (RuntimeState.toggled) counter = ++i;
        return text;
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= 28;
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // Position-based XOR pass with keys 27, 124, 46, 43, 28 repeating every five chars.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 27; break;
                case 1: key = 124; break;
                case 2: key = 46; break;
                case 3: key = 43; break;
                default: key = 28; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
