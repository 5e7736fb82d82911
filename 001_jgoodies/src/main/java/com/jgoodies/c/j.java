package com.jgoodies.c;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window listener that lets the dialog handle a click on its close button.
 */
final class j extends WindowAdapter {
    final p a;

    j(p dialog) {
        this.a = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        a.A();
    }

}
