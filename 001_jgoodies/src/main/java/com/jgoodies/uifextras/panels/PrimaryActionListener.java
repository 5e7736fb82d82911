package com.jgoodies.uifextras.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Listens to actions and delegates to the {@link LicenseDialog}.
 */
class PrimaryActionListener implements ActionListener {

    final LicenseDialog target;

    PrimaryActionListener(LicenseDialog target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        LicenseDialog.handlePrimaryAction(target);
    }
}
