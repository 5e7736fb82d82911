package com.jgoodies.validation.c.e;

import javax.swing.JFrame;

import com.jgoodies.validation.demo.util.AbstractDemo;

/**
 * The demo base under the names the demos use.
 */
public abstract class e extends AbstractDemo {

    /**
     * Builds and shows this demo's frame.
     */
    protected abstract void a(String[] args);

    @Override
    protected final void createFrame(String[] args) {
        a(args);
    }

    protected JFrame a(String title) {
        return buildFrame(title);
    }

    protected void a(JFrame frame) {
        showFrame(frame);
    }

}
