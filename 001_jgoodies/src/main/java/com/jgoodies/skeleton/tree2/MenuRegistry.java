package com.jgoodies.skeleton.tree2;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.skeleton.menu.MenuTree;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Provides a tree model and other states of a dynamic view.
 */
@SuppressWarnings("serial")
public final class MenuRegistry extends Bean  {
    
    private TreeModel model;
    private final TreeSelectionModel selectionModel;
    private final Map nodesByClass = new HashMap();
    private URL location;
    private boolean modified;

    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars(""))};


    // Instance Creation ****************************************************

    MenuRegistry() {
        setRoot(MenuTree.generalTree);
        selectionModel = new DefaultTreeSelectionModel();
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        selectionModel.addTreeSelectionListener(new DocumentSelectionListener(this, null));
    }


    // Managing Modified State **********************************************

    void clearModified() {
        setModified(false);
    }


    // Accessing the Tree Model *********************************************

    /**
     * Returns the view's tree model.
     * 
     * @return the tree's model
     */
    public TreeModel getModel() {
        return model;
    }


    /**
     * Sets the model of the view's tree.
     * 
     * @param newModel
     *            the new tree model to set
     */
    private void setModel(TreeModel newModel) {
        TreeModel oldModel = getModel();
        model = newModel;
        firePropertyChange(STRINGS[3], oldModel, newModel);
    }


    private void setRoot(TreeNode newRoot) {
        setModel(new DefaultTreeModel(newRoot));
    }


    /**
     * Returns the selection model for the view's tree.
     * 
     * @return the selection model for the view's tree
     */
    public TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }


    // Accessing Known Nodes ************************************************

    /**
     * Registers the node to show for the given class. Logs a warning
     * if a node has been registered for that class before.
     * 
     * @param nodeClass the class the node is assigned to
     * @param describedNode the node to show for that class
     */
    public void registerNode(Class nodeClass, TreeNode describedNode) {
        if (nodesByClass.put(nodeClass, describedNode) != null)
            Logger.getLogger(STRINGS[0]).warning(STRINGS[1] + nodeClass);
    }


    private TreeNode findNode(Class nodeClass) {
        return (TreeNode) nodesByClass.get(nodeClass);
    }


    /**
     * Shows the view of the tree node that is assigned to the
     * class of the given associated object. Called when a new item
     * has been selected in the project tree.
     * 
     * @param associatedObject the selected item
     */
    void showNodeFor(Object associatedObject) {
        TreeNode nodeToShow = findNode(associatedObject.getClass());
        if (nodeToShow != null)
            setRoot(nodeToShow);
    }


    // Accessing the Location ***********************************************

    public URL getLocation() {
        return location;
    }


    private void setLocation(URL newLocation) {
        URL oldLocation = getLocation();
        location = newLocation;
        if (equals(oldLocation, newLocation))
            return;
        firePropertyChange(STRINGS[4], oldLocation, newLocation);
        setModified(true);
    }


    // Accessing the Modified State *****************************************

    /**
     * Checks and answers if this model is in the modified state.
     * 
     * @return true if and only if this model is in the modified state
     */
    public boolean isModified() {
        return modified;
    }


    /**
     * Marks this model as modified or not modified.
     * 
     * @param newState
     *            true for modified state, false for 'not modified'
     */
    public void setModified(boolean newState) {
        boolean oldState = isModified();
        modified = newState;
        firePropertyChange(STRINGS[2], oldState, newState);
    }


    // Help Viewer API ******************************************************

    /**
     * Updates the current URL. Called from the tree selection listener
     * when a new location has been selected.
     * 
     * @param url
     *            the selected URL
     */

    static void updateLocation(MenuRegistry model, URL url) {
        model.setLocation(url);
    }


    // Decodes the string table
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x7e;
        }
        return chars;
    }


    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }


}
