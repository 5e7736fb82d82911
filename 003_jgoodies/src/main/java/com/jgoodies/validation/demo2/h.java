package com.jgoodies.validation.demo2;

import javax.swing.JComponent;

/**
 * Builds the example of the validatable and the buffered form.
 */
public final class h {

    public JComponent buildPanel() {
        // Each call creates a new demo and thus a new panel.
        return new ValidationFormDemo().buildPanel();
    }

}
