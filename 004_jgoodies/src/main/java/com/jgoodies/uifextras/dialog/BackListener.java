/*
 * Forwards the back button to WizardDialog.resetContent for the dialog given at construction.
 */
package com.jgoodies.uifextras.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the wizard's first page.
 */
final class BackListener implements ActionListener {

    private final WizardDialog dialog;

    BackListener(WizardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The event is ignored, so every click resets the same dialog.
     */
    public void actionPerformed(ActionEvent e) {
        WizardDialog.resetContent(dialog);
    }
}
