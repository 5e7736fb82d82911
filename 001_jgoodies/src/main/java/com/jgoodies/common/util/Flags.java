package com.jgoodies.common.util;

/**
 * A static switch that the page editor reads.
 */
public final class Flags {

    /**
     * Starts false; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static boolean ENABLED;

    private Flags() {
        // Holds static state only.
    }

}
