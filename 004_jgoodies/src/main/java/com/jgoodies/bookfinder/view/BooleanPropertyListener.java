package com.jgoodies.bookfinder.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to changes of a boolean property and updates the details
 * shown state.
 */
class BooleanPropertyListener implements PropertyChangeListener {

	final MainPanel owner;
	
	private BooleanPropertyListener(MainPanel owner) {
		this.owner = owner;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		boolean newValue = Boolean.TRUE.equals(evt.getNewValue());
		MainPanel.setDetailsShowingOf(owner,newValue);
	}

	BooleanPropertyListener(MainPanel owner, ConstructorTag1 tag) {
		this(owner);
	}

}
