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

    final HelpViewer model;

    private TreeSelectionHandler(HelpViewer model) {
        this.model = model;
    }

    public void valueChanged(TreeSelectionEvent e) {
        TreePath path = HelpViewer.getSelectionModel(model).getSelectionPath();
        if (path == null) {
        	return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        HelpNode helpNode = (HelpNode) node.getUserObject();

        URL url = helpNode.getUrl();
        if (url != null) {
            model.setUrl(url);
        }
    }

    TreeSelectionHandler(HelpViewer model, HelpViewerAccessTag tag) {
        this(model);
    }

}
