/*
 * Property change listener that ignores the event's contents and passes its owner to the static
 * a_2.a on every change.
 */
package com.jgoodies.looks;

import com.jgoodies.d.i.a_2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Restores the owner's state whenever a property changes.
 */
public final class PropertyUpdateListener implements PropertyChangeListener {

	private PropertyUpdateListener(a_2 owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		a_2.a(owner);
	}

	/**
	 * The marker argument is unused; this constructor only delegates to the private one.
	 */
	public PropertyUpdateListener(a_2 owner, SyntheticMarker marker) {
		this(owner);
	}

	final a_2 owner;
}
