package com.jgoodies.bookfinder.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes the owner's status message to its panel on property changes.
 */
class ViewRefreshListener implements PropertyChangeListener {

	final ResultsViewPanel owner;
	
	private ViewRefreshListener(ResultsViewPanel owner) {
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		((com.jgoodies.d.g.g)owner.getPanel()).
		            a(ResultsViewPanel.getStatusMessage(owner));
	}

	ViewRefreshListener(ResultsViewPanel owner, ConstructorTag5 tag) {
		this(owner);
	}

}
