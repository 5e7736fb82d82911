/*
 * Runnable that sets the given scroll pane's vertical scroll bar to value 0, which scrolls its
 * view to the top.
 */
package com.jgoodies.bookfinder.view;

import javax.swing.JScrollPane;

class ScrollToTopTask implements Runnable {

	final JScrollPane pane;
	final DetailsPanel owner;

	ScrollToTopTask(DetailsPanel owner, JScrollPane scrollPane) {
		this.owner = owner;
		this.pane = scrollPane;
	}

	public void run() {
		pane.getVerticalScrollBar().setValue(0);
	}

}
