package com.jgoodies.validation.demo2;

import javax.swing.JComponent;

/**
 * Builds the example of the input hints.
 */
public final class j {

    public JComponent buildPanel() {
        // Each call builds a fresh panel from a new instance.
        return new com.jgoodies.validation.c.a.h().buildPanel();
    }

}
