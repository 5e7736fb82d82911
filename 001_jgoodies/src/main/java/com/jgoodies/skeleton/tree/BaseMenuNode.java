/*
 * Supplies the read-only TreeNode navigation shared by every node class. Each node has a fixed
 * parent link and an ArrayList of children that only addChild grows. Subclasses must supply
 * getLabel and may override the icon lookup. Children are stored as TreeItem and cast back to
 * TreeNode on read, which always succeeds because TreeItem extends TreeNode.
 */
package com.jgoodies.skeleton.tree;

import com.jgoodies.internal.state.RuntimeState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.tree.TreeNode;

/**
 * The base class of generic menu tree nodes.
 * Provides code that is common to node specializations that we have.
 */
public abstract class BaseMenuNode implements TreeItem {
    public static int counter;
    private final TreeItem parent;
    /**
     * Raw list that keeps insertion order. That order is the display order and the basis of
     * getChildAt and getIndex.
     */
    private final List children;
    private final Object userObject;
    private static final String[] strings = {
            decryptString(prepareChars("")), decryptString(prepareChars(""))
    };

    public BaseMenuNode(TreeItem parent, Object userObject) {
        int k = counter;
        this.parent = parent;
        this.userObject = userObject;
        children = new ArrayList();
        if (k != 0) RuntimeState.toggled = !RuntimeState.toggled;
    }

    public boolean getAllowsChildren() {
        return true;
    }

    /**
     * An out-of-range index fails with the ArrayList's IndexOutOfBoundsException.
     */
    public TreeNode getChildAt(int index) {
        return (TreeNode) children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public Enumeration children() {
        return Collections.enumeration(children);
    }

    /**
     * indexOf compares with equals, which these node classes do not override, so lookup is by
     * identity. An absent node gives -1.
     */
    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public TreeNode getParent() {
        return parent;
    }

    /**
     * Leafness follows the current child count, so a node turns from leaf to branch on its first
     * addChild even though getAllowsChildren is always true.
     */
    public boolean isLeaf() {
        return getChildCount() == 0;
    }

    public abstract String getLabel();

    public Icon getIcon(boolean expanded) {
        // The default icon comes from the Swing look and feel, with the expanded flag choosing
        // between two UIManager keys. Each subclass shown overrides this method.
        return UIManager.getIcon(expanded ? strings[0] : strings[1]);
    }

    public Object getUserObject() {
        return userObject;
    }

    public void addChild(TreeItem child) {
        children.add(child);
    }

    @Override
    public String toString() {
        // Appends the subclass label to Object's identity text, for example "…@1a2b:Label".
        return super.toString() + ':' + getLabel();
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= 31;
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // Position-based XOR pass with keys 18, 125, 66, 63, 31 repeating every five chars; the
        // result is interned.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 18; break;
                case 1: key = 125; break;
                case 2: key = 66; break;
                case 3: key = 63; break;
                default: key = 31; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
