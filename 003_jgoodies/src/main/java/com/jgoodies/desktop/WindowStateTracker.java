package com.jgoodies.desktop;

import com.jgoodies.app.base.Application;
import com.jgoodies.core.value.DelayedValue;
import com.jgoodies.core.value.ObservableValue;
import com.jgoodies.core.value.SimpleValue;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

public final class WindowStateTracker extends ComponentAdapter {
    private final Window window;
    private ObservableValue boundsModel;


    // Instance Creation ****************************************************

    public WindowStateTracker(JFrame window) {
        this.window = window;
        initTracker();
    }


    private void initTracker() {
        boundsModel = new SimpleValue();
        new DelayedValue(
                boundsModel,
                50, true).addValueChangeListener(new BoundsChangeHandler(this, null));
    }


    @Override
    public void componentMoved(ComponentEvent evt) {
        if (window instanceof JFrame) { // store the frame bounds
            JFrame frame = (JFrame) window;
            boundsModel.setValue(frame.getBounds());
        }
    }


    @Override
    public void componentResized(ComponentEvent evt) {
        Dimension minSize = WindowPrefs.minimumSize(window);
        if (minSize != null) {
            window.setSize(
                    Math.max(minSize.width, window.getWidth()),
                    Math.max(minSize.height, window.getHeight())
            );
        }
        if (window instanceof JFrame) {
            JFrame frame = (JFrame) window;
            Preferences prefs = Application.getInstance().getPreferences();
            WindowPrefs.storeBounds(prefs, frame);
            WindowPrefs.storeState(prefs, frame);
        }
    }


    private void saveState() {
        if (window instanceof JFrame) {
            JFrame frame = (JFrame) window;
            Preferences prefs = Application.getInstance().getPreferences();
            WindowPrefs.storeBounds(prefs, frame);
            WindowPrefs.storeState(prefs, frame);
        }
    }

    static void saveStateFor(WindowStateTracker tracker) {
        tracker.saveState();
    }

}
