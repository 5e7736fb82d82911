/*
 * A Swing action that ignores every event it receives, so triggering it does nothing.
 */
package com.jgoodies.app.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class NoOpAction extends AbstractAction {

	public static boolean enabled;

	@Override
	public void actionPerformed(final ActionEvent e) {
		// empty
	}

}
