package com.jgoodies.common.swing;

import com.jgoodies.resource.action.ApplicationContext;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Tracks the bounds and extended state of a frame: stores them in the
 * application's preferences whenever the frame is moved or resized.
 */
public final class a extends ComponentAdapter {

    private final JFrame a;

    public a(JFrame frame) {
        this.a = frame;
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        b();
    }

    /**
     * Keeps the frame at least at its window dimension, if it has one,
     * and stores its state.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        Dimension size = WindowUtils.getWindowDimension(a);
        if (size != null) {
            // Growing the frame fires one more resize event; that pass finds the size at least the
            // minimum and changes nothing. Example: minimum 400x300 and frame 350x320 give
            // 400x320.
            a.setSize(Math.max(size.width, a.getWidth()), Math.max(size.height, a.getHeight()));
        }
        b();
    }

    /**
     * Runs on every move and resize event, so the preferences are written many times while
     * dragging.
     */
    private void b() {
        Preferences prefs = ApplicationContext.getInstance().getPreferences();
        WindowUtils.saveBoundsIfNormal(prefs, a);
        WindowUtils.saveExtendedState(prefs, a);
    }

}
