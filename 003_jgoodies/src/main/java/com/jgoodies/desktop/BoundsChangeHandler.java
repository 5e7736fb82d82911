package com.jgoodies.desktop;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Saves the tracked window's state when its (delayed) bounds change.
 */
final class BoundsChangeHandler implements PropertyChangeListener {

    private final WindowStateTracker tracker;

    // The second argument is not used.
    BoundsChangeHandler(WindowStateTracker tracker, Object tag) {
        // The tag argument is ignored.
        this.tracker = tracker;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Saves on every event it receives, whatever the old and new values are.
        WindowStateTracker.saveStateFor(tracker);
    }
}
