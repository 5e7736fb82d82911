package com.jgoodies.validation.c.a;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The mandatory fields demo: of the fields marked mandatory, the third
 * panel's get the mandatory background, the fourth panel's the mandatory border.
 */
public class iTest {

    /**
     * A default field supplies the look and feel's normal background and border to compare
     * against.
     */
    private final JTextField plain = new JTextField();
    private int backgrounds;
    private int borders;

    @Test
    public void theMandatoryFieldsAreMarked() {
        count(new i().buildPanel());
        assertEquals(2, backgrounds);
        assertEquals(2, borders);
    }

    private void count(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JTextField) {
                JTextField field = (JTextField) child;
                backgrounds += field.getBackground().equals(plain.getBackground()) ? 0 : 1;
                // Borders are compared by identity, so any other border object counts as a mark.
                borders += field.getBorder() == plain.getBorder() ? 0 : 1;
            } else if (child instanceof Container) {
                count((Container) child);
            }
        }
    }
}
