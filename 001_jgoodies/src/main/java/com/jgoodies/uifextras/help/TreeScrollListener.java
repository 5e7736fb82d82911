/*
 * Scrolls the help tree so its selected path is visible whenever a watched property changes. The
 * event's contents are ignored; the selection is read from the tree itself.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Scrolls the help tree's selection into view
 * whenever an observed property changes.
 * 
 */
class TreeScrollListener implements PropertyChangeListener {

    final HelpTreePanel treePanel;
    
    private TreeScrollListener(HelpTreePanel treePanel) {
        this.treePanel = treePanel;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The tree is fetched twice through the panel accessor, once to scroll and once to read
        // the selection path.
        HelpTreePanel.getTree(treePanel).scrollPathToVisible(
            HelpTreePanel.getTree(treePanel).getSelectionPath());
    }

    TreeScrollListener(HelpTreePanel treePanel, HelpTreePanelAccessTag tag) {
        this(treePanel);
    }
    
}
