package com.jgoodies.common.internal;

import com.jgoodies.common.base.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Additional immutable list utility methods.
 */
public final class List9 {

	private List9() {
		// Avoids instantiation.
	}


	/**
	 * Returns an unmodifiable list view backed by the given elements.
	 */
	public static <E> List<E> of(E... elements) {
		// A null array is rejected here, while null elements pass through.
		Preconditions.checkNotNull(elements, "The %s must not be null.");
		// Arrays.asList wraps the array without copying it, so later writes to the caller's array
		// show through this view.
		return Collections.unmodifiableList(Arrays.asList(elements));
	}

}
