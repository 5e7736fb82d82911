package com.jgoodies.validation.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class a_2Test {

    @Test
    public void marksAreSetAndReadAndUpdateTheMandatoryFields() {
        JTextField mandatory = new JTextField();
        JTextField optional = new JTextField();
        Color optionalBackground = optional.getBackground();
        a_2.a(mandatory, true);
        a_2.b(optional, "hint");
        JPanel inner = new JPanel();
        inner.add(mandatory);
        JPanel root = new JPanel();
        root.add(inner);
        root.add(optional);

        a_2.a(root);

        assertNotEquals(optionalBackground, mandatory.getBackground());
        assertEquals(optionalBackground, optional.getBackground());
        assertEquals("hint", a_2.getInputHint(optional));
    }
}
