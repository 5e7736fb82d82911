/*
 * Holds the project tree's model and a single-selection model, plus the selected node, the item
 * held by that node and the item's class, all exposed as bean properties. ProjectSelectionListener
 * drives selection through setSelectedNode, which sets the item. Setting the item sets its class,
 * and that switches the menu registry's view; then the formatter is told about the replacement.
 * reloadTree rebuilds the model from the owner's current project. Package-level static accessors
 * let the listener reach private state, and updateActions enables the four add/delete actions
 * according to the type of the selected item.
 */
package com.jgoodies.skeleton.tree2;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.resource.action.ActionSpec;
import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.model.Document2;
import com.jgoodies.skeleton.model.Project;
import com.jgoodies.skeleton.model.Section;
import com.jgoodies.skeleton.tree.RootNode;
import com.jgoodies.skeleton.tree.TreeItem;

import java.awt.event.ActionEvent;
import java.util.EventObject;

import javax.swing.ActionMap;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

public final class ProjectTreeController extends Bean {

    private final ApplicationModel owner;
    private Object selectedItem;
    private Class selectedClass;
    private TreeItem selectedNode;
    private TreeModel treeModel;
    private final TreeSelectionModel selectionModel;

    private static final String[] STRINGS = {decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars(""))};


    public ProjectTreeController(ApplicationModel owner) {
        this.owner = owner;
        // Starts with a tree for a fresh Document2, built before the selection model exists, so no
        // selection listener sees this first model.
        setTreeModel(createTreeModel(new Document2(STRINGS[2])));
        selectionModel = new DefaultTreeSelectionModel();
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // init must run after selectionModel is assigned, because it attaches the listener to that
        // model.
        init();
    }


    private void init() {
        selectionModel.addTreeSelectionListener(new ProjectSelectionListener(this, null));
        // With nothing selected, all four actions start disabled.
        updateActions((TreeItem) null);
    }


    // Accessing the Currently Selected Item ********************************

    public Object getSelectedItem() {
        return selectedItem;
    }


    private void setSelectedItem(Object newItem) {
        Object oldItem = getSelectedItem();
        selectedItem = newItem;
        // setSelectedClass reads getSelectedItem(), so the field must already hold the new item. A
        // null user object throws NullPointerException here.
        setSelectedClass(newItem.getClass());
        firePropertyChange(STRINGS[0], oldItem, newItem);
        owner.getFormatter().replaceItem(oldItem, newItem);
    }


    private TreeItem getSelectedNode() {
        return selectedNode;
    }


    private void setSelectedNode(TreeItem newNode) {
        TreeItem oldNode = selectedNode;
        setSelectedItem(newNode.getUserObject());
        // The node field is updated only after the item events have fired, so listeners still see
        // the old node during them. DefaultTreeModel.nodeChanged ignores a null node, so the first
        // selection passes through without repainting anything.
        selectedNode = newNode;
        ((DefaultTreeModel) getTreeModel()).nodeChanged(oldNode);
    }


    public Class getSelectedClass() {
        return selectedClass;
    }


    private void setSelectedClass(Class newClass) {
        Class oldClass = getSelectedClass();
        selectedClass = newClass;
        firePropertyChange(STRINGS[3], oldClass, newClass);
        // The registry swaps its root only when a node was registered for this exact class;
        // subclasses do not match.
        owner.getDocumentModel().showNodeFor(getSelectedItem());
    }


    // Accessing the Tree Model *********************************************

    public TreeModel getTreeModel() {
        return treeModel;
    }


    private void setTreeModel(TreeModel newModel) {
        TreeModel oldModel = getTreeModel();
        treeModel = newModel;
        firePropertyChange(STRINGS[5], oldModel, newModel);
    }


    public TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }


    // Helper Code **********************************************************

    void reloadTree() {
        // Replaces the whole model. The stored selected node and item are left as they were.
        setTreeModel(createTreeModel(owner.getProject()));
    }


    private TreeModel createTreeModel(Document2 newProject) {
        return new DefaultTreeModel(new RootNode(newProject));
    }


    // Handling Adding Actions **********************************************

    @ActionSpec
    public void addShaft(ActionEvent e) {
        // The add and delete actions only show a fixed message.
        showMessage(e, STRINGS[7]);
    }


    @ActionSpec
    public void addFlange(ActionEvent e) {
        showMessage(e, STRINGS[4]);
    }


    @ActionSpec
    public void addSegment(ActionEvent e) {
        showMessage(e, STRINGS[6]);
    }


    // Handling Modifying Actions *******************************************

    @ActionSpec
    public void deleteItem(ActionEvent e) {
        showMessage(e, STRINGS[1]);
    }


    // Helper Code **********************************************************

    private void showMessage(EventObject eventObject, String message) {
        owner.showMessage(eventObject, message);
    }


    private void updateActions(TreeItem valueNode) {
        ActionMap am = Application.getActionMap(this);
        Object newUserObject = valueNode == null
                ? null
                : valueNode.getUserObject();
        boolean hasUserObject = newUserObject != null;
        boolean hasSection = newUserObject instanceof Section;
        // For example, a user object that is neither a Section nor a Project enables the actions
        // keyed by entries 10 and 8 and disables those keyed by 11 and 9; null disables all four.
        boolean hasItem = newUserObject != null
                && !(newUserObject instanceof Project);
        am.get(STRINGS[10]).setEnabled(hasUserObject);
        am.get(STRINGS[11]).setEnabled(hasSection);
        am.get(STRINGS[9]).setEnabled(hasSection);
        am.get(STRINGS[8]).setEnabled(hasItem);
    }


    // Access for the Selection Listener ************************************

    static TreeSelectionModel getSelectionModelOf(ProjectTreeController tree) {
        return tree.selectionModel;
    }


    static void updateActionsOf(ProjectTreeController tree, TreeItem node) {
        tree.updateActions(node);
    }


    static TreeItem getSelectedNodeOf(ProjectTreeController tree) {
        return tree.getSelectedNode();
    }


    /**
     * Delegates to the two-argument equals inherited from Bean.
     */
    static boolean valuesEqual(ProjectTreeController tree, Object o1, Object o2) {
        return tree.equals(o1, o2);
    }


    static void setSelectedNodeOf(ProjectTreeController tree, TreeItem node) {
        tree.setSelectedNode(node);
    }


    static ApplicationModel getOwnerOf(ProjectTreeController tree) {
        return tree.owner;
    }


    static TreeModel getTreeModelOf(ProjectTreeController tree) {
        return tree.treeModel;
    }


    // Decodes the string table
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        // Only single-character strings get an extra XOR with 0xe before decode.
        if (chars.length == 1) {
            chars[0] ^= 0xe;
        }
        return chars;
    }


    private static String decode(char[] chars) {
        // XORs each character with one of five keys chosen by index modulo 5, then interns the
        // result.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
