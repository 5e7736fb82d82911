package com.jgoodies.layout.builder;

import java.awt.Component;

import javax.swing.JPanel;

import com.jgoodies.layout.spec.ComponentSpec;
import com.jgoodies.layout.spec.LayoutSpec;

/**
 * Stand-in for the form-layout library's panel builder under the name 003's
 * label binder uses: 004's held panel builder <code>com.jgoodies.c.a.d</code>.
 */
public class PanelBuilder extends com.jgoodies.c.a.d {

    public PanelBuilder(LayoutSpec layout, JPanel panel) {
        super(layout, panel);
    }

    public Component attachComponent(Component component, ComponentSpec spec) {
        return a(component, spec);
    }
}
