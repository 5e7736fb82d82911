package com.jgoodies.uifextras.components;

import java.awt.event.MouseEvent;

/**
 * A HelpPane that does nothing when mouse motion events happen.
 */
final class NonMotionPane extends HelpPane {

	@Override protected void processMouseMotionEvent(MouseEvent e) {
		// Do nothing.
	}
}
