/*
 * Builds five fixed menu trees out of DefaultMutableTreeNode objects that carry MenuEntry user
 * objects, and maps four model classes onto four of those trees in a MenuRegistry. During class
 * initialization the strings table is filled first, and then the five tree fields are built in
 * declaration order by indexing into it. Each tree has an unnamed root. Under it sit text-only
 * heading nodes, and each heading holds resource leaves whose path is wrapped by resourceNode.
 * generalTree is built like the others, but register does not hand it to the registry.
 */
package com.jgoodies.skeleton.menu;

import com.jgoodies.internal.state.RuntimeState;
import com.jgoodies.skeleton.model.Attribute;
import com.jgoodies.skeleton.model.Project;
import com.jgoodies.skeleton.model.Section;
import com.jgoodies.skeleton.model.Tag;
import com.jgoodies.skeleton.tree2.MenuRegistry;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Defines the menu trees and registers them for the model classes.
 */
public final class MenuTree {
    /**
     * Shared text table. Every builder reads it by index. Index 11 heads the first group of every
     * tree, index 6 heads the second group of the edit, insert and format trees, and indexes 1 and
     * 0 wrap every resource path. Renumbering an entry changes every tree that uses it.
     */
    private static final String[] strings = {
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
            decryptString(prepareChars("")), decryptString(prepareChars("")),
    };

    /**
     * Static initializers run in textual order, so strings is already filled when these builders
     * run. If the table were declared below these fields, textNode(strings[11]) would hit a null
     * array and class initialization would fail.
     */
    public static final TreeNode generalTree = buildGeneralTree();
    public static final TreeNode viewTree = buildViewTree();
    public static final TreeNode editTree = buildEditTree();
    public static final TreeNode insertTree = buildInsertTree();
    public static final TreeNode formatTree = buildFormatTree();

    /**
     * Registers a fixed class-to-tree mapping: Project gets viewTree, Section gets editTree, Tag
     * gets insertTree and Attribute gets formatTree. The same TreeNode instances are shared with
     * the registry and are not copied per call.
     */
    public static void register(MenuRegistry dest) {
        boolean flag = MenuEntry.flag;
        dest.registerNode(Project.class, viewTree);
        dest.registerNode(Section.class, editTree);
        dest.registerNode(Tag.class, insertTree);
        dest.registerNode(Attribute.class, formatTree);
        if (flag) RuntimeState.toggled = !RuntimeState.toggled;
    }

    /**
     * Builds two groups with two resource leaves each. It is the only tree whose second heading is
     * strings[39] rather than strings[6].
     */
    private static TreeNode buildGeneralTree() {
        DefaultMutableTreeNode tree = new DefaultMutableTreeNode();

        DefaultMutableTreeNode intro = textNode(strings[11]);
        intro.add(resourceNode(strings[38], strings[37]));
        intro.add(resourceNode(strings[36], strings[40]));
        tree.add(intro);

        DefaultMutableTreeNode lanes = textNode(strings[39]);
        lanes.add(resourceNode(strings[35], strings[42]));
        lanes.add(resourceNode(strings[41], strings[43]));
        tree.add(lanes);

        return tree;
    }

    /**
     * Builds a single group of four resource leaves; there is no second heading here.
     */
    private static TreeNode buildViewTree() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();

        DefaultMutableTreeNode intro = textNode(strings[11]);
        intro.add(resourceNode(strings[28], strings[24]));
        intro.add(resourceNode(strings[23], strings[22]));
        intro.add(resourceNode(strings[21], strings[25]));
        intro.add(resourceNode(strings[27], strings[26]));

        root.add(intro);

        return root;
    }

    /**
     * Builds two groups with two leaves each. The leaf texts strings[8] and strings[14] reappear
     * in the format tree, but there they point at paths 7 and 15 instead of 32 and 34.
     */
    private static TreeNode buildEditTree() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();

        DefaultMutableTreeNode intro = textNode(strings[11]);
        intro.add(resourceNode(strings[31], strings[29]));
        intro.add(resourceNode(strings[30], strings[33]));
        root.add(intro);

        DefaultMutableTreeNode lanes = textNode(strings[6]);
        lanes.add(resourceNode(strings[8], strings[32]));
        lanes.add(resourceNode(strings[14], strings[34]));
        root.add(lanes);

        return root;
    }

    /**
     * Reuses the group variable for the second heading. Each node is added to root before the
     * variable is reassigned, so the first group keeps its three leaves.
     */
    private static TreeNode buildInsertTree() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        DefaultMutableTreeNode group = textNode(strings[11]);
        group.add(resourceNode(strings[20], strings[16]));
        group.add(resourceNode(strings[5], strings[17]));
        group.add(resourceNode(strings[9], strings[19]));
        root.add(group);

        group = textNode(strings[6]);
        group.add(resourceNode(strings[8], strings[18]));
        root.add(group);

        return root;
    }

    /**
     * Builds a group of four leaves and a group of two. Texts strings[5] and strings[9] match
     * leaves in the insert tree, but their paths differ (13 and 3 here, 17 and 19 there).
     */
    private static TreeNode buildFormatTree() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();

        DefaultMutableTreeNode intro = textNode(strings[11]);
        intro.add(resourceNode(strings[2], strings[12]));
        intro.add(resourceNode(strings[5], strings[13]));
        intro.add(resourceNode(strings[9], strings[3]));
        intro.add(resourceNode(strings[10], strings[4]));
        root.add(intro);

        DefaultMutableTreeNode group = textNode(strings[6]);
        group.add(resourceNode(strings[8], strings[7]));
        group.add(resourceNode(strings[14], strings[15]));
        root.add(group);

        return root;
    }

    /**
     * Wraps the given path between a shared prefix and suffix. With base B and tail T, path P
     * becomes B + P + T, and MenuEntry resolves that through Class.getResource. A missing resource
     * therefore yields an entry whose URL is null rather than an exception.
     */
    private static DefaultMutableTreeNode resourceNode(String text, String path) {
        String base = strings[1];
        String pathTail = strings[0];
        String url = base + path + pathTail;
        return new DefaultMutableTreeNode(MenuEntry.resourceEntry(text, url));
    }

    /**
     * Heading node. Its MenuEntry is text-only, so MenuEntry.getIcon gives it the fallback icon
     * rather than the resource icon.
     */
    private static DefaultMutableTreeNode textNode(String text) {
        return new DefaultMutableTreeNode(MenuEntry.textEntry(text));
    }

    /**
     * Only a one-character input is altered here, XORed with 'E' (69). decryptString then XORs
     * index 0 with 107 as well, so a single char c comes out as c ^ 46.
     */
    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= 'E';
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        // XORs each char in place with a key picked by position modulo 5, cycling 107, 108, 80,
        // 127, 69. For example, index 7 uses 7 % 5 = 2, so key 80. Applying the same pass twice
        // restores the input. The result is interned, so equal results share one String instance.
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 107; break;
                case 1: key = 108; break;
                case 2: key = 80; break;
                case 3: key = 127; break;
                default: key = 69; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
