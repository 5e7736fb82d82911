package com.jgoodies.uifextras.panels;

/**
 * A static mode that the wizard and the error dialog handler read.
 */
public final class CylonBehavior {

    /**
     * Starts at 0; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static int mode;

    private CylonBehavior() {
        // Holds static state only.
    }

}
