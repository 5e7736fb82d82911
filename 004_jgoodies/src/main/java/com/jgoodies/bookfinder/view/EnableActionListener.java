/*
 * Holds a view and an action; its b method passes false to the view's animator and then enables
 * the action.
 */
package com.jgoodies.bookfinder.view;

import javax.swing.Action;

class EnableActionListener extends com.jgoodies.a.m {

	final Action action;
	final SearchSequence view;

	EnableActionListener(SearchSequence view, Action action) {
		this.view = view;
		this.action = action;
	}

	@Override
	public void b(com.jgoodies.a.o animation) {
		SearchSequence.animatorOf(view).a(false);
		action.setEnabled(true);
	}

}
