package com.jgoodies.uifextras.components;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens for UIManager property changes to prompt the PopupTriggerAdapter
 * to recreate its pop up menu.
 *
 * @see PopupTriggerAdapter
 */
class PopupRefreshListener implements PropertyChangeListener {

    final PopupTriggerAdapter owner;

    // Construction ********************************************************

    PopupRefreshListener(PopupTriggerAdapter owner) {
        this.owner = owner;
    }


    // PropertyChangeListener Implementation *******************************

    public void propertyChange(PropertyChangeEvent evt) {
        PopupTriggerAdapter.setPopupMenu(owner, null);
    }
}
