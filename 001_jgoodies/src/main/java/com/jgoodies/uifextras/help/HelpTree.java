package com.jgoodies.uifextras.help;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * A tree that renders its help nodes with a
 * HelpTreeCellRenderer.
 */
final class HelpTree extends JTree {

    private HelpTree(TreeModel model) {
        super(model);
    }

    /**
     * Reinstalls the help cell renderer whenever the UI is updated.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        setCellRenderer(new HelpTreeCellRenderer(null));
    }

    HelpTree(TreeModel model, HelpTreePanelAccessTag tag) {
        this(model);
    }
}
