/*
 * Added to the UIManager by PopupMouseAdapter.installListener; any UIManager property change
 * clears the owner's cached popup menu, so the next popup trigger builds a new one.
 */
package com.jgoodies.uifextras.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PopupResetListener implements PropertyChangeListener {
    final PopupMouseAdapter owner;
    
    private PopupResetListener(PopupMouseAdapter owner) {
        this.owner = owner;
    }
    
    
    /* (non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        PopupMouseAdapter.setPopupMenu(owner, null);
    }
    
    
    /**
     * The marker is unused; PopupMouseAdapter passes null.
     */
    PopupResetListener(PopupMouseAdapter owner, EmptyMarker marker) {
        this(owner);
    }

}
