package com.jgoodies.b.a;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's row-by-row form builder (001's obfuscated
 * name): the {@link DefaultFormBuilder} with the letters this part calls.
 */
public class g extends DefaultFormBuilder {

    public g(FormLayout layout) {
        super(layout);
    }

    /** Sets the default border. */
    public void p() {
        builder.p();
    }

    /** Appends a titled separator that spans the layout's columns. */
    public JComponent c(String text) {
        JComponent separator = builder.q().a(text, SwingConstants.LEFT);
        builder.a(separator, Math.max(1, builder.c()));
        return separator;
    }

    /** Moves the cursor the given number of columns. */
    public void c(int columns) {
        builder.b(columns);
    }

    /** Moves the cursor the given number of rows down to the leading column. */
    public void e(int rows) {
        builder.d(rows);
    }

    /** Moves the cursor one row down to the leading column. */
    public void i() {
        builder.i();
    }

    public JLabel a(String text, Component component) {
        return append(text, component);
    }

    public void a(Component component, int columnSpan) {
        builder.a(component, columnSpan);
    }

    public void a(Component c1, Component c2, Component c3) {
        builder.b(c1);
        builder.b(c2);
        builder.b(c3);
    }

    public JPanel o() {
        return getPanel();
    }
}
