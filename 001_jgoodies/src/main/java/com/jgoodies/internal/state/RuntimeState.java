package com.jgoodies.internal.state;

/**
 * A static switch that the menu tree nodes read and toggle.
 */
public final class RuntimeState {

    /**
     * Starts false; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static boolean toggled;

    private RuntimeState() {
        // Holds static state only.
    }

}
