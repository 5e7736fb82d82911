package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the page that the page history has made current,
 * for example after going back, forward or home.
 */
final class HistorySelectionHandler implements PropertyChangeListener {

    final HelpController controller;

    private HistorySelectionHandler(HelpController controller) {
        this.controller = controller;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // The event's values are ignored; the page list's current item is read again on each
        // change.
        controller.setCurrentUrl(HelpController.getPageList(controller).getCurrentItem());
    }

    /**
     * The tag only restricts access to this constructor and is not used.
     */
    HistorySelectionHandler(HelpController controller, HelpViewerAccessTag tag) {
        this(controller);
    }
}
