package com.jgoodies.uifextras.sample;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A PropertyChangeListener that applies or refreshes the look&feel
 * configurations of its owner depending on whether the new value of the
 * listened property is TRUE or FALSE.
 */
class ToggleListener implements PropertyChangeListener {
    final ConfigurationBinding owner;

    ToggleListener(ConfigurationBinding owner) {
        super();
        this.owner = owner;
    }

    /**
     * This method gets called when a property changes.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (Boolean.TRUE.equals(e.getNewValue())) {
            ConfigurationBinding.applyLookConfigurations(owner);
            if (ThemeSelectorPanel.counter == 0) {
                return;
            }
        }
        if (Boolean.FALSE.equals(e.getNewValue())) {
            ConfigurationBinding.refreshLookConfigurations(owner);
        }
    }
}
