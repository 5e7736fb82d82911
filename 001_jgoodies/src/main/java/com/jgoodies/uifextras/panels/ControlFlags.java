package com.jgoodies.uifextras.panels;

/**
 * A static state that the info and help panels read.
 */
public final class ControlFlags {

    /**
     * Starts at 0; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static int state;

    private ControlFlags() {
        // Holds static state only.
    }

}
