package com.jgoodies.skeleton.tree;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * A tree node that provides an icon, a label and a user object.
 */
public interface TreeItem extends TreeNode {

    Icon getIcon(boolean expanded);

    String getLabel();

    Object getUserObject();
}
