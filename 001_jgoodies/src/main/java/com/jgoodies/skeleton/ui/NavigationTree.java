package com.jgoodies.skeleton.ui;

import javax.swing.tree.TreeModel;

/**
 * A tree that configures its cell renderer.
 * Updates the cell renderer on a laf update.
 */
final class NavigationTree extends com.jgoodies.c.widget.ScaledTree {

	NavigationTree(TreeModel model) {
		super(model);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		setCellRenderer(new NodeTreeCellRenderer());
	}

}
