package com.jgoodies.core.state;

/**
 * Holds the counters that the UI base classes and builders read and update.
 */
public final class ProfileState {

    /**
     * Starts at 0; public, static and not synchronized, so any class may change it.
     */
    public static int changeCount;

    public static int profileCounter;

    private ProfileState() {
        // Only static members
    }
}
