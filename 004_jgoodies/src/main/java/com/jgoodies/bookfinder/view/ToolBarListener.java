/*
 * Wraps another action for the details tool bar. It copies the name, icon, descriptions and
 * mnemonic once, when it is built, then follows only the wrapped action's enabled state through a
 * property listener and forwards each click to that action.
 */
package com.jgoodies.bookfinder.view;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * The details tool bar's action: shows the given action's icon and texts,
 * follows its enablement and performs it.
 */
final class ToolBarListener extends AbstractAction implements PropertyChangeListener {

	final DetailsPanel owner;
	private final Action action;

	ToolBarListener(DetailsPanel owner, Action action, AccessMarker tag) {
		this.owner = owner;
		this.action = action;
		// The copied values are a snapshot, so a later change to the wrapped action's name or icon
		// does not reach this wrapper.
		for (String key : new String[] { NAME, SMALL_ICON, SHORT_DESCRIPTION, LONG_DESCRIPTION, MNEMONIC_KEY }) {
			putValue(key, action.getValue(key));
		}
		setEnabled(action.isEnabled());
		// The wrapped action now holds a reference to this wrapper and keeps it reachable.
		action.addPropertyChangeListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		action.actionPerformed(e);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Only the enabled property is followed, and its state is read from the action rather than
		// from the event.
		if ("enabled".equals(evt.getPropertyName())) {
			setEnabled(action.isEnabled());
		}
	}
}
