/*
 * Empty package-private class with a no-argument constructor and no state.
 */
package com.jgoodies.looks;

class SyntheticMarker {

	SyntheticMarker() {
		;
	}
}
