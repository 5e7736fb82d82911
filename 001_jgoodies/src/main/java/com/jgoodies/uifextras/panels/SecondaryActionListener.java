/*
 * Forwards every action event to SetupWizardDialog.handleSecondaryAction for the dialog given at
 * construction, ignoring the event's details.
 */
package com.jgoodies.uifextras.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener {

    final SetupWizardDialog target;

    SecondaryActionListener(SetupWizardDialog target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        SetupWizardDialog.handleSecondaryAction(target);
    }
}
