/*
 * On any property change it sets the owner's status message as the title of the owner's component.
 * That component must be a TitledPanel, or the cast throws ClassCastException.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.panel.TitledPanel;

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
		((TitledPanel)owner.getComponent()).
		            setTitle(ResultsViewPanel.getStatusMessageOf(owner));
	}

	/**
	 * The only constructor reachable from outside; it requires a ConstructorTag5 argument, which
	 * may be null.
	 */
	ViewRefreshListener(ResultsViewPanel owner, ConstructorTag5 tag) {
		this(owner);
	}

}
