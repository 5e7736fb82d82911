/*
 * Reacts to any property change by asking the owning HelpViewer to navigate to the help set's
 * current URL; the event's contents are ignored.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class OwnerChangeListener implements PropertyChangeListener {
    
    final HelpViewer owner;
    
    private OwnerChangeListener(HelpViewer owner) {
        this.owner = owner;
    }
    
    public void propertyChange(PropertyChangeEvent evt) {
        owner.navigateTo(owner.helpSet.getCurrentUrl());                
    }
    
    
}
