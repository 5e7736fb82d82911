package com.jgoodies.b.a;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's panel builder (001/003's obfuscated name):
 * 004's held panel builder <code>com.jgoodies.c.a.d</code>, plus the members only
 * 003 calls.
 */
public class d extends com.jgoodies.c.a.d {

    public d(FormLayout layout) {
        super(layout);
    }

    public d(FormLayout layout, JPanel panel) {
        super(layout, panel);
    }

    /** Adds a titled separator to the given cell. */
    public final JComponent c(String text, com.jgoodies.c.c.b cc) {
        return b(text, cc);
    }

    /** Adds a label with the given text at the cursor. */
    public final JLabel b(String text) {
        JLabel label = q().a(text);
        a(label);
        return label;
    }
}
