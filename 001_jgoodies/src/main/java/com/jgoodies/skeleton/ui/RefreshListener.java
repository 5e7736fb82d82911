/*
 * Refreshes its NavigationView owner on every property change it receives and never checks the
 * property name. Which changes reach it depends only on where it is registered.
 */
package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reacts on changed models by refreshing.
 */
final class RefreshListener implements PropertyChangeListener {

    final NavigationView owner;

    private RefreshListener(
        NavigationView owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent event) {
        NavigationView.refresh(owner);
    }

    RefreshListener(NavigationView owner, RefreshListenerTag tag) {
        this(owner);
    }

}
