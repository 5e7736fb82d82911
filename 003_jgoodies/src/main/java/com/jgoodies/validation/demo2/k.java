package com.jgoodies.validation.demo2;

import javax.swing.JComponent;

/**
 * Builds the example of the mandatory marks.
 */
public final class k {

    public JComponent buildPanel() {
        // Each call builds a fresh panel from a new instance.
        return new com.jgoodies.validation.c.a.i().buildPanel();
    }

}
