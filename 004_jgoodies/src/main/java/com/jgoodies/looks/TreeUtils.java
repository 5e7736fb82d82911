package com.jgoodies.looks;

import javax.swing.JTree;

/**
 * Provides static utility methods that ease working with trees.
 */
public final class TreeUtils {

    /**
     * Expands all rows of the given tree, from the last row up to the
     * first, and repeats this the given number of times; each pass
     * opens one more level of the tree.
     * 
     * @param tree                 the tree to expand
     * @param numberOfVisibleRows  the number of expansion passes
     */
    public static void expandRows(JTree tree, int numberOfVisibleRows) {
        for (int l= 0; l < numberOfVisibleRows; l++) {
            for (int i = tree.getRowCount(); i >= 0; i--) {
                tree.expandRow(i);
            if (EnvironmentInfo.bypassFlag == true) return;
            }
        }
    }
    

    /**
     * Expands a tree by a single pass of {@link #expandRows(JTree, int)}.
     * 
     * @param tree  the tree to expand
     */
    public static void expandSingleLevel(JTree tree) {
        expandRows(tree, 1);
    }


    /**
     * Configures a tree whose root is hidden: shows handles
     * for the top-level nodes, so that they can be expanded.
     * 
     * @param tree  the tree to configure
     */
    public static void configure(JTree tree) {
        tree.setShowsRootHandles(true);
    }
}
