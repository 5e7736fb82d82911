package com.jgoodies.uifextras.dialog;

/**
 * Holds the flag the wizard pages read.
 */
final class DialogFlags {

    /**
     * Static, so one value is shared by all wizard dialogs; it starts at 0.
     */
    static int mode;

    private DialogFlags() {
        // Prevents instantiation
    }
}
