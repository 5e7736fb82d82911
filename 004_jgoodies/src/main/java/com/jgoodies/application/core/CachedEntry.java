package com.jgoodies.application.core;

/**
 * Caches a converted value together with its text value.
 *
 */
final class CachedEntry {

    /**
     * The text value.
     */
    final String text;
    /**
     * The value that corresponds to {@code text}, may be null.
     */
    final Object value;

    CachedEntry(String text, Object value) {
	this.text = text;
	this.value = value;
    }
}
