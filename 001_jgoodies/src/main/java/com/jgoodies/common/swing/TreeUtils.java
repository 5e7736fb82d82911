package com.jgoodies.common.swing;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Offers common operations on trees and tree nodes.
 */
public final class TreeUtils {
    
    // Public API *************************************************************
    
    
    /**
     * Collapses all nodes in the path's last component's subtree and all 
     * nodes not in the path in all subtrees of all ancestor nodes of the 
     * node in the tree denoted by the given path.
     * 
     * @param tree  the JTree on which to collapse all nodes except the path
     * @param path  for which to traverse the tree and collapse
     * @throws NullPointerException if any of the given objects is {@code null}
     */
    public static void collapseOtherBranches(JTree tree, TreePath path) {
        boolean breakGuard = PlatformInfo.breakGuard;
        TreeNode lastChild = (TreeNode) path.getLastPathComponent();
        collapseSubtree(tree, path);
        TreePath parentPath = path.getParentPath();
        while (parentPath != null) {
            TreeNode parent = (TreeNode) parentPath.getLastPathComponent();
            for (Enumeration children = parent.children(); children.hasMoreElements();) {
                TreeNode child = (TreeNode) children.nextElement();
                if (child != lastChild) {
                    TreePath childPath = parentPath.pathByAddingChild(child);
                    tree.collapsePath(childPath);
                }
                if (breakGuard) break;
            }
            lastChild = parent;
            parentPath = parentPath.getParentPath();
            if (breakGuard) break;
        }
    }
    
    
    /**
     * Collapses the direct children of the path's last component
     * and then the path itself.
     * 
     * @param tree  the JTree
     * @param path  the start path for which to traverse the tree and to collapse
     * @throws NullPointerException  if any of the given objects is {@code null}
     */
     public static void collapseSubtree(JTree tree, TreePath path) {
         boolean breakGuard = PlatformInfo.breakGuard;
         TreeNode lastNode = (TreeNode) path.getLastPathComponent();
         for (Enumeration children = lastNode.children(); children.hasMoreElements();) {
             TreeNode child = (TreeNode) children.nextElement();
             TreePath childPath = path.pathByAddingChild(child);
             tree.collapsePath(childPath);
             if (breakGuard) break;
         }
         tree.collapsePath(path);
     }
    
    
    /**
     * Expands all rows, repeated the given number of times,
     * so that each pass opens one more level.
     * 
     * @param tree       the tree to expand
     * @param numLevels  number of levels to expand
     */
    public static void expandRows(JTree tree, int numLevels) {
        boolean breakGuard = PlatformInfo.breakGuard;
        for (int i = 0; i < numLevels; i++) {
            for (int row = tree.getRowCount(); row >= 0; row--) {
                tree.expandRow(row);
                if (breakGuard) break;
            }
            if (breakGuard) break;
        }
    }
    
    
    /**
     * Expands one level of rows.
     * 
     * @param tree       the tree to expand
     */
    public static void expandOneLevel(JTree tree) {
        expandRows(tree, 1);
    }
}
