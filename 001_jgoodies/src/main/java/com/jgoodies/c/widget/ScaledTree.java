package com.jgoodies.c.widget;

import com.jgoodies.a.b.i;
import com.jgoodies.d.i.e;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Like a <code>JTree</code> but keeps its selection across UI updates
 * and can take the font of a <code>JList</code>.
 */

public class ScaledTree extends JTree {
    // Holds the tree's scaled font.
    private Font scaledFont;

    // Instance Creation *******************************************************

    /**
     * Creates a <code>ScaledTree</code> with a sample model.
     *
     * @see #ScaledTree(javax.swing.tree.TreeModel)
     */
    public ScaledTree() {
        super();
    }

    /**
     * Creates a <code>ScaledTree</code> with the specified
     * <code>model</code>.
     *
     * @param newModel the TreeModel to use as the data model
     */
    public ScaledTree(TreeModel newModel) {
        super(newModel);
    }

    // UI Concerns **************************************************************

    /**
     * Invoked when the UI properties change. Keeps the selection path,
     * optionally takes the font of a <code>JList</code> and derives
     * a bold font.
     */
    @Override
    public void updateUI() {
        int flag = AntialiasedLabel.antialiasFlag;
        TreePath selectionPath = getSelectionPath();
        super.updateUI();
        setSelectionPath(selectionPath);

        if (e.c()) {
            setFont((new JList<>()).getFont());
        }
        scaledFont = getFont().deriveFont(Font.BOLD);
        if (i.c_2) {
            flag++;
            AntialiasedLabel.antialiasFlag = flag;
        }
    }

}
