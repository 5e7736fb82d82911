package com.jgoodies.c.a;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import com.jgoodies.c.c.h;
import com.jgoodies.forms.layout.CellConstraints;

/**
 * Stand-in for the form-layout library's panel builder under the name 004's
 * panels use: the held builder {@link d} with readable names.
 */
public class LabelledBuilder extends d {

    public LabelledBuilder(h layout) {
        super(layout);
    }

    public LabelledBuilder(h layout, JPanel panel) {
        super(layout, panel);
    }

    public Component addComponent(Component component, CellConstraints cellConstraints) {
        return a(component, cellConstraints);
    }

    public JLabel addLabel(String text, CellConstraints cellConstraints) {
        return a(text, cellConstraints);
    }

    public void setPanelBorder(Border border) {
        a(border);
    }

    public void setPanelOpaque(boolean opaque) {
        a(opaque);
    }

    public JPanel getPanel() {
        return o();
    }
}
