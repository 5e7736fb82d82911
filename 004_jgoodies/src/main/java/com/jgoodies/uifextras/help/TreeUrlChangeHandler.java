/*
 * Scrolls the help tree so that its selected path is visible whenever a watched property changes.
 * The event's values are ignored, and the tree is read from the pane on each call.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Scrolls the tree's selection into view
 * whenever the controller's page changes.
 */
final class TreeUrlChangeHandler implements PropertyChangeListener {

    final TreePane treePane;

    private TreeUrlChangeHandler(TreePane treePane) {
        this.treePane = treePane;
    }

    public void propertyChange(PropertyChangeEvent e) {
        TreePane.getTree(treePane).scrollPathToVisible(
            TreePane.getTree(treePane).getSelectionPath());
    }

    /**
     * Only code that holds a HelpTreePanelAccessTag can call this; the tag does nothing beyond
     * choosing this constructor.
     */
    TreeUrlChangeHandler(TreePane treePane, HelpTreePanelAccessTag tag) {
        this(treePane);
    }
}
