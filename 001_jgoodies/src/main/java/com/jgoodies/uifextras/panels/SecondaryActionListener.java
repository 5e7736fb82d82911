package com.jgoodies.uifextras.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener {

    final LicenseDialog target;

    SecondaryActionListener(LicenseDialog target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        LicenseDialog.handleSecondaryAction(target);
    }
}
