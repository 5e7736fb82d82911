/*
 * Points the viewer back at its help set's start URL on every property change. The event's
 * property name and values are ignored.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

/**
 * Resets the viewer to the help set's start URL on property changes.
 *
 */
final class ModelPropertyListener implements PropertyChangeListener {

    final HelpViewer model;

    private ModelPropertyListener(HelpViewer model) {
        this.model = model;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The start URL is read again on each event, so it always comes from the help set the
        // viewer has at that moment.
        final URL startUrl = HelpViewer.getHelpSet(model).getStartUrl();
        model.setUrl(startUrl);
    }

    ModelPropertyListener(HelpViewer model, HelpViewerAccessTag tag) {
        this(model);
    }
}
