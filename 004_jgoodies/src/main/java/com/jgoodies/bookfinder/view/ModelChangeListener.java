/*
 * On every property change it asks ResultsViewPanel.updateCardOf to refresh the owner's card,
 * ignoring the event's name and values. Outside the class it is created only through the
 * constructor that takes a ConstructorTag5.
 */
package com.jgoodies.bookfinder.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates the owner's card on property changes.
 */
class ModelChangeListener implements PropertyChangeListener {

	final ResultsViewPanel owner;
	
	private ModelChangeListener(ResultsViewPanel owner) {
		this.owner = owner;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		// The event is unused, so any property change on the source triggers a refresh.
		ResultsViewPanel.updateCardOf(owner);
	}

	ModelChangeListener(ResultsViewPanel owner, ConstructorTag5 tag) {
		this(owner);
	}

}
