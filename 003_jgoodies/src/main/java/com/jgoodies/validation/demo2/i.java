package com.jgoodies.validation.demo2;

import javax.swing.JComponent;

/**
 * Builds the example of the result buttons and the icon feedback.
 */
public final class i {

    public JComponent buildPanel() {
        // Each call builds a fresh panel from a new instance.
        return new com.jgoodies.validation.c.a.j().buildPanel();
    }

}
