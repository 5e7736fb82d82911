/*
 * Stores one menu entry's step count and direction; when the entry is chosen it moves the owner's
 * history cursor by that count through HistoryController's static accessors, then has the
 * controller rebuild its menus and actions.
 */
package com.jgoodies.uifextras.history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shifts the history back or forward when a menu item is selected.
 *
 */
final class MenuItemListener implements ActionListener {

	private final int index;

	private final boolean backward;
	final HistoryController owner;

	MenuItemListener(HistoryController owner, int index, boolean backward) {
		this.owner = owner;
		this.index = index;
		this.backward = backward;
	}

	public void actionPerformed(ActionEvent e) {
		if (backward) {
			HistoryController.history(owner).moveBack(index);
			if (HistoryController.guard) {
				HistoryController.history(owner).moveForward(index);
			}
		} else {
			HistoryController.history(owner).moveForward(index);
		}
		HistoryController.refreshMenus(owner);
	}

}
