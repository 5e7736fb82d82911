/*
 * Handles a click on one back or forward history menu item: it moves the owning navigator's
 * history position by this item's step count, then has the navigator rebuild its menus and
 * actions.
 */
package com.jgoodies.uifextras.history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Activates a history item given by the index and the direction. */
final class HistoryItemListener implements ActionListener {

	/**
	 * Number of steps to move; the navigator numbers its menu entries from 1, so the first entry
	 * moves one step.
	 */
	private final int index;
	private final boolean backward;
	final HistoryNavigator owner;

	HistoryItemListener(HistoryNavigator owner, int index,
			boolean backward) {
		this.owner = owner;
		this.index = index;
		this.backward = backward;
	}

	public void actionPerformed(ActionEvent e) {
		int localMode = HistoryNavigator.mode;
		if (backward) {
			HistoryNavigator.historyOf(owner).moveBack(index);
			if (localMode != 0) {
				HistoryNavigator.historyOf(owner).moveForward(index);
			}
		} else {
			HistoryNavigator.historyOf(owner).moveForward(index);
		}
		// Refreshing after the move keeps menu entries, action labels and enabled states in step
		// with the new position.
		HistoryNavigator.refresh(owner);
	}
}
