package com.jgoodies.common.base;

/**
 * Checks arguments and answers them if they are valid.
 */
public final class Preconditions {

	private Preconditions() {
		// Avoids instantiation.
	}


	/**
	 * Checks that the given reference is not {@code null}.
	 *
	 * @throws NullPointerException with the given message if the reference is {@code null}
	 */
	public static <T> T checkNotNull(T reference, String message) {
		// Returns the argument, so the check can sit in an assignment, e.g. this.name =
		// checkNotNull(name, "name").
		if (reference == null) {
			throw new NullPointerException(message);
		}
		return reference;
	}

}
