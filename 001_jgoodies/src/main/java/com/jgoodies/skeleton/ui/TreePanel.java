/*
 * Builds a titled panel that holds a tree over the document model and keeps the tree in step when
 * the property named by STRINGS[1] changes. g creates the tree first and then registers a
 * TreeModelListener, which calls back through the static updateModel. The tree uses the document
 * model's own selection model, so selections made in the tree can be read through that model.
 */
package com.jgoodies.skeleton.ui;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.common.swing.TreeUtils;
import com.jgoodies.skeleton.tree2.ApplicationModel;
import com.jgoodies.skeleton.tree2.MenuRegistry;
import com.jgoodies.uifextras.ui.ComponentFactory;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * Displays the tree.
 */
final class TreePanel extends com.jgoodies.c.n {
    
    private static final String[] STRINGS = { decode(prepare("")),
            decode(prepare("")) };
    
    private static final ResourceMap resources = Application
            .getResourceMap(TreePanel.class);
    
    private final MenuRegistry treeModel;
    
    private JTree tree;
    
    
    TreePanel(ApplicationModel model) {
        // Only the document model is kept here; g creates the tree later.
        this.treeModel = model.getDocumentModel();
    }
    
    
    private void createTree() {
        tree = new ContentTree( treeModel.getModel() );
        // Because the selection model is shared, the tree holds no selection state of its own.
        tree.setSelectionModel(treeModel.getSelectionModel());
        // The root is hidden and no root handles are drawn, so the top-level children appear as
        // the first rows.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(false);
        tree.setCellRenderer(new BoldFontTreeCellRenderer());
        // Expands the first level so that the children of those rows show from the start.
        TreeUtils.expandOneLevel(tree);
    }
    
    private void addModelListener() {
        treeModel.addPropertyChangeListener(
                STRINGS[1], 
                new TreeModelListener(this, null));
    }

    @Override
    protected JComponent g() {
        // The tree must exist before the listener is added, because updateModel calls
        // tree.setModel.
        createTree();
        addModelListener();
        TitledPanel panel = new TitledPanel(
                resources.getString(STRINGS[0]));
        panel.setContent(ComponentFactory.createScrollPane(tree));
        panel.setActive(true);
        // Both the minimum and the preferred size are a fixed 100 by 100.
        panel.setMinimumSize(new Dimension(100, 100));
        panel.setPreferredSize(new Dimension(100, 100));
        return panel;
    }


    private void updateModel(TreeModel model) {
        tree.setModel(model);
        // JTree.setModel drops the expanded paths, so the first level is expanded again after each
        // swap.
        TreeUtils.expandOneLevel(tree);
    }
    
    
    /**
     * Package-visible access to the private updateModel for TreeModelListener.
     */
    static void updateModel(TreePanel panel, TreeModel model) {
        panel.updateModel(model);
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x3c;
        }
        return chars;
    }

    // Unmasks each character with a repeating five-value XOR key.
    private static String decode(char[] chars) {
        // Position i takes key 69, 37, 125, 116 or 60 by i % 5.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 37;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
}
