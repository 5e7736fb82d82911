package com.jgoodies.looks;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Restores the owner's state whenever a property changes.
 */
final class PropertyUpdateListener implements PropertyChangeListener {

	private PropertyUpdateListener(WindowBoundsTracker owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		WindowBoundsTracker.restoreState(owner);
	}

	PropertyUpdateListener(WindowBoundsTracker owner, SyntheticMarker marker) {
		this(owner);
	}

	final WindowBoundsTracker owner;
}
