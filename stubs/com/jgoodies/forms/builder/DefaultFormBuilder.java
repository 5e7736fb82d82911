package com.jgoodies.forms.builder;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's row-by-row form builder. It delegates to
 * the held form builder <code>com.jgoodies.c.a.g</code>, which is final.
 */
public class DefaultFormBuilder {

    protected final com.jgoodies.c.a.g builder;

    public DefaultFormBuilder(FormLayout layout) {
        builder = new com.jgoodies.c.a.g(layout);
    }

    public void a(Border border) {
        builder.a(border);
    }

    public void a(boolean opaque) {
        builder.a(opaque);
    }

    public JLabel append(String textWithMnemonic, Component component) {
        return builder.a(textWithMnemonic, component);
    }

    public JPanel getPanel() {
        return builder.o();
    }
}
