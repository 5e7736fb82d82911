package com.jgoodies.application.startup;

import com.jgoodies.d.h.b;

/**
 * Marks the phases of the application start on the splash profiler:
 * begin resets the timer, mark opens the splash, markPhase reports a phase,
 * end closes the splash if it is still open.
 */
public final class StartupMonitor
{

    private StartupMonitor()
    {
        // Prevents instantiation
    }

    public static void begin()
    {
        b.a();
    }

    public static void mark()
    {
        b.d();
    }

    public static void markPhase(String phase)
    {
        b.a(phase);
    }

    /**
     * May be called more than once; the splash is closed only while still open.
     */
    public static void end()
    {
        b.c();
    }
}
