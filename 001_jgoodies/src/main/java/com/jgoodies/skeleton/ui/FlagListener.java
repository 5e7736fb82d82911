/*
 * Turns each event's new value into the owner's active state through MainView.setActive.
 */
package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates a panel's active state when a Boolean flag changes.
 */
final class FlagListener implements PropertyChangeListener {

    final MainView owner;

    private FlagListener(MainView owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent event) {
        // The new value must be a non-null Boolean: another type fails the cast, and null fails
        // the unboxing.
        boolean active = ((Boolean) event.getNewValue()).booleanValue();
        MainView.setActive(owner, active);
    }

    FlagListener(MainView owner, FlagListenerTag tag) {
        this(owner);
    }

}
