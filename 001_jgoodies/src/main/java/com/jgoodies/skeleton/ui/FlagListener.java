package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates a panel's active state when a Boolean flag changes.
 */
final class FlagListener implements PropertyChangeListener {

    final FlaggedPanel owner;

    private FlagListener(FlaggedPanel owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent event) {
        boolean active = ((Boolean) event.getNewValue()).booleanValue();
        FlaggedPanel.setActive(owner, active);
    }

    FlagListener(FlaggedPanel owner, FlagListenerTag tag) {
        this(owner);
    }

}
