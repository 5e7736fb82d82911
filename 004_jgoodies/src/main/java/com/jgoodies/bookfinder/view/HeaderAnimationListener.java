package com.jgoodies.bookfinder.view;

/**
 * Shows the current header panel when the header animation starts
 * and resets the label colors when it ends.
 */
class HeaderAnimationListener extends com.jgoodies.a.m {

	final HeaderPanel header;

	HeaderAnimationListener(HeaderPanel header) {
		this.header = header;
	}

	@Override
	public void a(com.jgoodies.a.o animation) {
		HeaderPanel.getPanels(header)[HeaderPanel.getCurrentIndex(header)].setVisible(true);
	}

	@Override
	public void b(com.jgoodies.a.o animation) {
		HeaderPanel.resetColorsOf(header);
	}

}
