package com.jgoodies.forms.builder;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's row-by-row form builder, on top of
 * the held form builder <code>com.jgoodies.c.a.g</code>.
 */
public class DefaultFormBuilder extends com.jgoodies.c.a.g {

    public DefaultFormBuilder(FormLayout layout) {
        super(layout);
    }

    public JLabel append(String textWithMnemonic, Component component) {
        return a(textWithMnemonic, component);
    }

    public JPanel getPanel() {
        return o();
    }
}
