package com.jgoodies.skeleton.ui;

/**
 * A static switch that the page editor and the refresh listeners read.
 */
public final class Toggles {

    /**
     * Starts false; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static boolean ONE_LISTENER_ONLY;

    private Toggles() {
        // Holds static state only.
    }

}
