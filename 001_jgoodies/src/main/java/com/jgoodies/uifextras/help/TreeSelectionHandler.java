/*
 * Sends the URL of the newly selected tree node to the controller as its current URL. Each node's
 * user object must be a TocItem.
 */
package com.jgoodies.uifextras.help;

import java.net.URL;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Updates the viewer when the tree selection changes.
 *
 */
final class TreeSelectionHandler implements TreeSelectionListener {

    final HelpController model;

    private TreeSelectionHandler(HelpController model) {
        this.model = model;
    }

    public void valueChanged(TreeSelectionEvent e) {
        // The path is read from the controller's selection model, not from the event. An empty
        // selection gives null and changes nothing.
        TreePath path = HelpController.getSelectionModel(model).getSelectionPath();
        if (path == null) {
        	return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        TocItem helpNode = (TocItem) node.getUserObject();

        URL url = helpNode.getUrl();
        // Nodes without a URL, such as folders, leave the current page as it is.
        if (url != null) {
            model.setCurrentUrl(url);
        }
    }

    TreeSelectionHandler(HelpController model, HelpViewerAccessTag tag) {
        this(model);
    }

}
