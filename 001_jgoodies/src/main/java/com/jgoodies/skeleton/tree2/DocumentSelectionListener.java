/*
 * Follows selection in the menu registry's tree. It reads the MenuEntry held by the last node of
 * the selected path and, for any non-null entry that is not text-only, pushes the entry's URL into
 * the registry through MenuRegistry.updateLocation. That call marks the registry modified whenever
 * the location changes.
 */
package com.jgoodies.skeleton.tree2;

import com.jgoodies.skeleton.menu.MenuEntry;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Listens to tree selections and updates the location
 * of a menu registry.
 *
 */
class DocumentSelectionListener implements TreeSelectionListener {

    final MenuRegistry document;

    private DocumentSelectionListener(MenuRegistry document) {
        this.document = document;
    }

    public void valueChanged(TreeSelectionEvent event) {
        // Assumes that every node is a DefaultMutableTreeNode holding a MenuEntry; any other node
        // type throws ClassCastException.
        MenuEntry selectedEntry = (MenuEntry) ((DefaultMutableTreeNode) 
                event.getPath().getLastPathComponent()).getUserObject();
        if (null != selectedEntry && !selectedEntry.isTextOnly()) {
            MenuRegistry.updateLocation(document, selectedEntry.getUrl());
            return;
        }
    }

    DocumentSelectionListener(MenuRegistry document, ConstructorTag tag) {
        this(document);
    }

}
