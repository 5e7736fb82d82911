package com.jgoodies.application;

import java.util.EventObject;

/**
 * An empty {@link ExitListener} implementation that's especially useful
 * to define an anonymous class implementation with only one or two method
 * definitions instead of all methods.
 */
public abstract class ExitAdapter implements ExitListener {


	// Implementing the ExitListener Interface *********

	/**
	 * Always answers {@code true}; never rejects the application exit.
	 * Subclasses may override this method to make a custom decision
	 * whether an application shutdown is allowed or not.
	 *
	 * @param eventObject describes the ExitEvent
	 * @return {@code true} to allow the application shutdown
	 *         and {@code false} to reject it
	 */
	@Override
	public boolean applicationExitAllowed(EventObject eventObject) {
		// Returning true here means a subclass that overrides only applicationExiting never blocks
		// shutdown. Override this method to veto the exit, for example while unsaved changes
		// remain.
		return true;
	}


	/**
	 * Performs no action when the application is about to shut down.
	 */
	@Override
	public void applicationExiting() {
		// No action by default. Subclasses may override as needed.
	}

}
