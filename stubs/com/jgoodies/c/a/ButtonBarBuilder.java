package com.jgoodies.c.a;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Stand-in for the form-layout library's button bar builder under the name 004's
 * dialogs use: the held builder {@link b} with readable names.
 */
public class ButtonBarBuilder extends b {

    public void spaceDefault() {
        j();
    }

    public void spaceLarge() {
        k();
    }

    public void addAction(Action action) {
        a(action);
    }

    public void addButtonComponent(JComponent component) {
        a(component);
    }

    public JPanel getLayout() {
        return b();
    }
}
