package com.jgoodies.b.a;

import java.awt.Component;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.Size;
import com.jgoodies.forms.layout.Sizes;

/**
 * Stand-in for the form-layout library's button bar builder (001/003's obfuscated
 * name): the {@link ButtonBarBuilder} with the letters these parts call.
 */
public class b extends ButtonBarBuilder {

    /** Sets the default border. */
    @Override
    public void j() {
        setDefaultBorder();
    }

    /** Adds a glue column. */
    @Override
    public void k() {
        addGlue();
    }

    /** Adds a related gap. */
    public void l() {
        f();
        e();
    }

    /** Adds an unrelated gap. */
    public void m() {
        addUnrelatedGap();
    }

    /** Adds a gap of the given size. */
    public void a(Size size) {
        a(new ColumnSpec(size));
        e();
    }

    /** Adds a component that is not a button, at its own size. */
    public void b(Component component) {
        a(new ColumnSpec(Sizes.DEFAULT));
        a(component);
        e();
    }
}
