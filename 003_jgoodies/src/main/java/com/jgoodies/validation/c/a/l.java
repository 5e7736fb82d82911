package com.jgoodies.validation.c.a;

/**
 * Holds the flag the buttons demo reads while building its panel.
 */
final class l {

	static boolean q;

	private l() {
		// Only static members.
	}

}
