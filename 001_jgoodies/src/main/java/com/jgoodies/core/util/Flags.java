package com.jgoodies.core.util;

/**
 * A static switch that the Mac support and the panels read and toggle.
 */
public final class Flags {

    /**
     * Starts false; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static boolean COUNTER2;

    private Flags() {
        // Holds static state only.
    }

}
