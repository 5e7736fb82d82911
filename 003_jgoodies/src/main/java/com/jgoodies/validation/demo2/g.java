package com.jgoodies.validation.demo2;

import javax.swing.JComponent;

/**
 * Builds the example of the five result views.
 */
public final class g {

    public JComponent buildPanel() {
        // Each call creates a new demo and thus a new panel.
        return new ValidationResultsDemo().buildPanel();
    }

}
