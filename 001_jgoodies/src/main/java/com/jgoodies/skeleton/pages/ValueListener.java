package com.jgoodies.skeleton.pages;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes with their old and new value
 * to the PageController.
 */
final class ValueListener implements PropertyChangeListener {

    final PageController owner;


    ValueListener(PageController owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object oldValue = evt.getOldValue();
        Object newValue = evt.getNewValue();
        PageController.switchPage(owner, oldValue, newValue);
    }

}
