package com.jgoodies.forms.builder;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.border.Border;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's panel builder, on top of the held
 * panel builder <code>com.jgoodies.c.a.d</code> (which adds labels and separators).
 */
public class PanelBuilder extends com.jgoodies.c.a.d {

    public PanelBuilder(FormLayout layout) {
        super(layout);
    }

    public PanelBuilder(FormLayout layout, JPanel panel) {
        super(layout, panel);
    }

    public Component add(Component component, CellConstraints cellConstraints) {
        return a(component, cellConstraints);
    }

    public void setBorder(Border border) {
        a(border);
    }

    public JPanel getPanel() {
        return o();
    }
}
