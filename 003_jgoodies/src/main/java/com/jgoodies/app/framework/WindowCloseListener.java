package com.jgoodies.app.framework;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window listener that runs the application's exit lifecycle
 * when a window is closing.
 */
final class WindowCloseListener extends WindowAdapter {

	private WindowCloseListener() {
		super();
	}

	/**
	 * Runs the exit lifecycle of the current application.
	 *
	 * @param  event the window event
	 */
	@Override
	public void windowClosing(final WindowEvent event) {
		ApplicationContext.getInstance().getApplication().runLifecycle(event);
	}

	// The launcher argument is not used.
	WindowCloseListener(final ApplicationLauncher launcher) {
		this();
	}

}
