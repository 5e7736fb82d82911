package com.jgoodies.app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Handles the closing of a dialog's window like an escape.
 */
final class DialogWindowListener extends WindowAdapter {

    private final BaseDialog dialog;

    // The second argument is not used.
    DialogWindowListener(BaseDialog dialog, Object tag) {
        // The tag argument is ignored.
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Closing the window takes the same path as escape, so the escape handling runs here too.
        dialog.onEscape();
    }
}
