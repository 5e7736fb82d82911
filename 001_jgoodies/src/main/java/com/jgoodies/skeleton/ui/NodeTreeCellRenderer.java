package com.jgoodies.skeleton.ui;

import com.jgoodies.skeleton.tree.TreeItem;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Very simple renderer that uses icon and label of a tree node 
 * and inherits the default rendering code of {@link DefaultTreeCellRenderer}.
 * 
 */
final class NodeTreeCellRenderer extends DefaultTreeCellRenderer {

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, this.selected,
				expanded, false, row, hasFocus);
		TreeItem item = (TreeItem) value;
		setForeground(sel ? getTextSelectionColor(): getTextNonSelectionColor());
		this.selected = sel;
		setIcon(item.getIcon(sel));
		setText(item.getLabel());
		return this;
	}

}
