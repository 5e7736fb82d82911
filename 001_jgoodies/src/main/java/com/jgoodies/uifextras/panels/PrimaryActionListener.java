package com.jgoodies.uifextras.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Listens to actions and delegates to the {@link SetupWizardDialog}.
 */
class PrimaryActionListener implements ActionListener {

    final SetupWizardDialog target;

    PrimaryActionListener(SetupWizardDialog target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        SetupWizardDialog.handlePrimaryAction(target);
    }
}
