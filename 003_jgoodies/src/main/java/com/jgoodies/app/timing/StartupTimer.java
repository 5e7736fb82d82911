package com.jgoodies.app.timing;

import com.jgoodies.splash.Profiler;

/**
 * Times the application startup and drives the splash
 * through the {@link Profiler}: the splash is opened by
 * {@link #mark()} and closed by {@link #stop()}.
 */
public final class StartupTimer {

    private StartupTimer() {
        // Only static methods
    }

    /**
     * Restarts the time measured since the start.
     */
    public static void start() {
        // Call this first; the phases reported later are timed from this point.
        Profiler.reset();
    }

    /**
     * Opens the splash that has been set in the Profiler.
     */
    public static void mark() {
        Profiler.start();
    }

    /**
     * Reports the given phase to the splash.
     *
     * @param phase the message to report
     */
    public static void markPhase(String phase) {
        Profiler.recordMessage(phase);
    }

    /**
     * Closes the splash if it is still open.
     */
    public static void stop() {
        // Can run at the end of startup whether or not the splash is still open.
        Profiler.stopIfRunning();
    }
}
