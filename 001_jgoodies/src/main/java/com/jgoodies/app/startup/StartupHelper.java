package com.jgoodies.app.startup;

import com.jgoodies.d.h.b;

/**
 * Marks the phases of the application startup on the splash:
 * the start time, the point where the splash is shown,
 * the status messages and the end that closes the splash.
 */
public final class StartupHelper {

    private StartupHelper() {
        // Holds static methods only.
    }

    /**
     * Sets the start time that the splash's elapsed times refer to.
     */
    public static void begin() {
        // Call this before progress() and status(), since the splash's elapsed times are measured
        // from this start.
        b.a();
    }

    /**
     * Opens the splash that the application has set up by now.
     */
    public static void progress() {
        b.d();
    }

    /**
     * Shows the given message on the splash.
     */
    public static void status(String message) {
        b.a(message);
    }

    /**
     * Closes the splash if it is still open.
     */
    public static void end() {
        b.c();
    }

}
