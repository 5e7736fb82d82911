package com.jgoodies.desktop;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Resets the cached look and feel kinds when the UIManager's
 * look and feel changes.
 */
final class LookAndFeelChangeHandler implements PropertyChangeListener {

    // The argument is not used.
    LookAndFeelChangeHandler(Object tag) {
        // Does nothing
    }

    /**
     * Handles every event it receives; the registration decides which properties arrive.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Both caches are cleared, so neither keeps a value from the previous look and feel.
        LookAndFeelKind.setGenericCache(null);
        LookAndFeelKind.setWindowsCache(null);
    }
}
