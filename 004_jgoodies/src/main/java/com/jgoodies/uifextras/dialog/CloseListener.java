/*
 * Closes the AboutDialog given at construction on each action event and ignores the event itself.
 */
package com.jgoodies.uifextras.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the about dialog.
 */
final class CloseListener implements ActionListener {

    private final AboutDialog dialog;

    CloseListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.close();
    }
}
