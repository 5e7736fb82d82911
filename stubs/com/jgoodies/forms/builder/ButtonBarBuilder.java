package com.jgoodies.forms.builder;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.Sizes;

/**
 * Stand-in for the form-layout library's button bar builder,
 * on top of the held button bar builder <code>com.jgoodies.c.a.b</code>.
 */
public class ButtonBarBuilder extends com.jgoodies.c.a.b {

    /** A column without components that takes the extra space. */
    private static final ColumnSpec GLUE = new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0);

    public void setDefaultBorder() {
        a(Borders.buttonBar);
    }

    public void addGlue() {
        a(GLUE);
        e();
    }

    public void addButton(JButton button) {
        a(button);
    }

    public void addUnrelatedGap() {
        g();
        e();
    }

    public JPanel getPanel() {
        return b();
    }
}
