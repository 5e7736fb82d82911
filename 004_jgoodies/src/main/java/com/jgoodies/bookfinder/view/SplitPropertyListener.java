package com.jgoodies.bookfinder.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to a property whose value holds a title and a description
 * separated by '@', and updates the header with both parts.
 */
final class SplitPropertyListener implements PropertyChangeListener {

	private final HeaderPanel owner;


	SplitPropertyListener(HeaderPanel owner) {
		this.owner = owner;
	}


	public void propertyChange(PropertyChangeEvent evt) {
		
		String newValue = (String) evt.getNewValue();
		
		int idx = newValue.indexOf('@');
		int len = newValue.length();
		
		String title = newValue.substring(0, idx);
		String description = newValue.substring(idx + 1, len);
		HeaderPanel.updateHeaderOf(owner,title, description);
	}

}
