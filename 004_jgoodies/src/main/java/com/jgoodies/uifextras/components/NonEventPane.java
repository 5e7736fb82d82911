package com.jgoodies.uifextras.components;

import java.awt.AWTEvent;

/**
 * A HelpPane that does nothing when events happen.
 */
final class NonEventPane extends HelpPane {

	@Override protected void processEvent(AWTEvent e) {
		// Do nothing.
	}

}
