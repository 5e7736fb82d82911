package com.jgoodies.uifextras.sample;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to a change of the theme selection, which sets the theme of the
 * selected configuration, and passes that configuration to the owner again,
 * so that the preview shows the new theme.
 */
class ThemeSelectionHandler implements PropertyChangeListener {

    final ConfigurationBinding owner;

    /**
     * The tag is unused and only selects this constructor.
     */
    ThemeSelectionHandler(ConfigurationBinding owner, Object tag) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Refires the current selection so listeners see the configuration with its new theme.
        ConfigurationBinding.fireSelectedConfiguration(owner, owner.getSelectedConfiguration());
    }
}
