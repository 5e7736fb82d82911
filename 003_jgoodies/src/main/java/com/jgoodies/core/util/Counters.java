package com.jgoodies.core.util;

/**
 * Holds a counter that the desktop and splash classes read and update.
 */
public final class Counters {

    /**
     * Starts at 0; public, static and not synchronized, so any class may change it.
     */
    public static int count;

    private Counters() {
        // Only static members
    }
}
