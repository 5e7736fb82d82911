package com.jgoodies.app.component;

import com.jgoodies.desktop.LookAndFeelKind;
import com.jgoodies.core.state.ProfileState;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A {@code JTree} that keeps its selection across UI updates and, for a generic look and feel, uses the list font.
 */
public class FontTree extends JTree {
    /**
     * Holds a derived bold font from this tree.
     */
    private Font derivedFont;

    // Instance Creation **************************************************

    /**
     * Constructs a default {@code FontTree}.
     */
    public FontTree() {
        super();
    }

    /**
     * Constructs a {@code FontTree}, assigning a model to it.
     * 
     * @param treeModel
     *            the model to assign
     */
    public FontTree(TreeModel treeModel) {
        super(treeModel);
    }

    // Look & Feel ********************************************************

    /**
     * Notification from the {@code UIManager} that the L&F has changed. Replaces the current UI object with the latest version from the UI factory.
     * <p> Restores the selection path and, if the current L&F is generic, uses the default {@link javax.swing.JList} font.
     * 
     * @see JComponent#updateUI
     */
    public void updateUI() {
        boolean key = ActionMenuItem.compatMode;
        TreePath path = getSelectionPath();
        super.updateUI();

        setSelectionPath(path);
        if (LookAndFeelKind.isGeneric()) {
            setFont((new JList<Object>()).getFont());
        }
        derivedFont = getFont().deriveFont(Font.BOLD);
        // Switch the compatibility
        if (ProfileState.profileCounter != 0)
            ActionMenuItem.compatMode = !key;
    }
}
