/*
 * Forwards the next button to WizardDialog.advanceContent for the dialog given at construction and
 * ignores the event itself.
 */
package com.jgoodies.uifextras.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the wizard's next page.
 */
final class NextListener implements ActionListener {

    private final WizardDialog dialog;

    NextListener(WizardDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        WizardDialog.advanceContent(dialog);
    }
}
