/*
 * Guards selection changes in the project tree. On each event it finds the newly selected TreeItem
 * and refreshes the controller's actions. If the node differs from the stored one, it asks the
 * formatter to describe the controller's stored item, which is still the item from the earlier
 * selection. A null description accepts the new node. Otherwise the new path is removed, the
 * stored node's path is selected again and the result message is shown. Removing and adding paths
 * fire this listener again; those nested events end early because the node is null or unchanged.
 */
package com.jgoodies.skeleton.tree2;

import com.jgoodies.skeleton.tree.TreeItem;

import java.util.EventObject;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Listens to tree selections and updates the controller's selected node.
 * If the currently selected item reports a problem, restores the
 * previous selection and shows the problem message.
 *
 */
final class ProjectSelectionListener implements TreeSelectionListener {

    final ProjectTreeController tree;

	private ProjectSelectionListener(ProjectTreeController tree) {
        this.tree = tree;
    }

    public void valueChanged(TreeSelectionEvent e) {
        TreePath selectedPath = ProjectTreeController.getSelectionModelOf(tree).getSelectionPath();
        TreeItem selectedNode = selectedPath == null
                ? null
                : (TreeItem) selectedPath.getLastPathComponent();
        ProjectTreeController.updateActionsOf(tree, selectedNode);
        // Re-entrant events caused by the restore steps below end here, or at the null check in
        // handleSelection.
        if (ProjectTreeController.valuesEqual(tree, ProjectTreeController.getSelectedNodeOf(tree), selectedNode)) return;
        handleSelection(selectedPath, selectedNode, e);
    }



	private void handleSelection(TreePath selectedPath, TreeItem selectedNode,
			EventObject e) {
		// A cleared selection changes no stored state.
		if (selectedNode == null) return;
        Object selectedItem = tree.getSelectedItem();
        String problemMessage = formatLabel(selectedItem);
        if (problemMessage == null) {
            ProjectTreeController.setSelectedNodeOf(tree, selectedNode);
            // When the counter is zero, the accepted selection ends here; otherwise the restore
            // steps below still run.
            if (ApplicationModel.messageCount==0) return;
        }

        ProjectTreeController.getSelectionModelOf(tree).removeSelectionPath(selectedPath);
        selectPathToRoot(ProjectTreeController.getSelectedNodeOf(tree));
        ((DefaultTreeModel) tree.getTreeModel()).nodeChanged(ProjectTreeController.getSelectedNodeOf(tree));
        showResultMessage(e, problemMessage, false);
	}
    
    
    // Helper Code **********************************************************

    private String formatLabel(Object selectedItem) {
        return ProjectTreeController.getOwnerOf(tree).getFormatter().describe(selectedItem);
    }
    
    private void showResultMessage(EventObject eventObject, 
    		String msg, boolean result) {
        ProjectTreeController.getOwnerOf(tree).showResultMessage(eventObject, msg, result);
    }

    private void selectPathToRoot(TreeNode newSelectedNode) {
        // Ignores its parameter and rebuilds the path from the controller's stored node. The cast
        // relies on createTreeModel always producing a DefaultTreeModel.
        TreeNode[] pathToRoot = ((DefaultTreeModel) ProjectTreeController.getTreeModelOf(tree)).getPathToRoot(ProjectTreeController.getSelectedNodeOf(tree));
        ProjectTreeController.getSelectionModelOf(tree).addSelectionPath(new TreePath(pathToRoot));
    }

    /**
     * ProjectTreeController passes null for the tag, which is not used.
     */
    ProjectSelectionListener(ProjectTreeController tree, ListenerTag tag) {
        this(tree);
    }

}
