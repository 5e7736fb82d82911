package com.jgoodies.core.runtime;

/**
 * A static switch that lets the action maps count the actions they add.
 */
public final class FlowControl {

    /**
     * Starts false; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static boolean active;

    private FlowControl() {
        // Holds static state only.
    }

}
