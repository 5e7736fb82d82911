package com.jgoodies.base.flow;

/**
 * A static switch that the table and border classes read and toggle.
 */
public final class FlowFlags {

    /**
     * Starts false; one static value for the whole JVM, neither volatile nor synchronized.
     */
    public static boolean flag;

    private FlowFlags() {
        // Holds static state only.
    }

}
