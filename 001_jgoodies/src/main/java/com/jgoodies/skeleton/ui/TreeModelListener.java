/*
 * Passes each event's new value, cast to TreeModel, to TreePanel.updateModel so that the owner's
 * tree switches to that model. A value of another type fails the cast.
 */
package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.TreeModel;

/**
 * Reacts on changed tree models by updating the tree panel.
 */
final class TreeModelListener implements PropertyChangeListener {

    final TreePanel owner;

    private TreeModelListener(
        TreePanel owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent event) {
        TreeModel model = (TreeModel) event.getNewValue();
        TreePanel.updateModel(owner, model);
    }

    TreeModelListener(TreePanel owner, TreeListenerTag tag) {
        this(owner);
    }

}
