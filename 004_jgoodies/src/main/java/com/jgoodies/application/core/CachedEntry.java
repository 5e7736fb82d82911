package com.jgoodies.application.core;

/**
 * Caches a converted value together with its text value.
 *
 */
public final class CachedEntry {

    /**
     * The text value.
     */
    public final String text;
    /**
     * The value that corresponds to {@code text}, may be null.
     */
    public final Object value;

    public CachedEntry(String text, Object value) {
	this.text = text;
	this.value = value;
    }
}
