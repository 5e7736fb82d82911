package com.jgoodies.app.framework;

/**
 * Thrown if an action map cannot be built, for example
 * if two action methods share the same name.
 *
 * @see ActionMapBuilder
 */
public final class ActionMapException extends RuntimeException {

	/**
	 * Unchecked, so builders can throw it without a throws clause.
	 */
	public ActionMapException(final String message) {
		super(message);
	}
}
