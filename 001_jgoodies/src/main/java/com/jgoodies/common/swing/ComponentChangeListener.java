package com.jgoodies.common.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes to its owning {@link FocusPolicyHolder}.
 */
final class ComponentChangeListener implements PropertyChangeListener {

    final FocusPolicyHolder owner;


    // Instance Creation ******************************************************

    private ComponentChangeListener(FocusPolicyHolder owner) {
        this.owner = owner;
    }

    ComponentChangeListener(FocusPolicyHolder owner, AccessMarker marker) {
        this(owner);
    }


    // Overriding Superclass Behavior *****************************************

    /**
     * Notifies the owner about the change.
     */
    public void propertyChange(PropertyChangeEvent e) {
        FocusPolicyHolder.handlePropertyChange(owner);
    }

}
