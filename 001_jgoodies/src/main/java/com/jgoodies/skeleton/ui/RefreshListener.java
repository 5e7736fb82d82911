package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reacts on changed models by refreshing.
 */
final class RefreshListener implements PropertyChangeListener {

    final RefreshTarget owner;

    private RefreshListener(
        RefreshTarget owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent event) {
        RefreshTarget.refresh(owner);
    }

    RefreshListener(RefreshTarget owner, RefreshListenerTag tag) {
        this(owner);
    }

}
