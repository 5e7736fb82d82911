package com.jgoodies.skeleton.ui;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * A JTree subclass that configures its cell renderer.
 * Updates the cell renderer on a laf update.
 */
final class ContentTree extends JTree {

	ContentTree(TreeModel model) {
		super(model);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		setCellRenderer(new BoldFontTreeCellRenderer());
	}

}
