/*
 * Reacts to a frame's move and resize events to keep its window state. Moves store the bounds in a
 * holder wrapped by a delayed model, and BoundsChangeHandler listens to that wrapper. Resizes
 * enforce a minimum size from WindowUtils and save the bounds and extended state to the
 * application preferences straight away. Events arrive only after the tracker has been added as a
 * component listener on the window.
 */
package com.jgoodies.desktop;

import com.jgoodies.app.framework.ApplicationContext;
import com.jgoodies.common.swing.WindowUtils;
import com.jgoodies.binding.value.DelayedValueModel;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

public final class WindowStateTracker extends ComponentAdapter {
    private final Window window;
    private ValueModel boundsModel;


    // Instance Creation ****************************************************

    public WindowStateTracker(JFrame window) {
        this.window = window;
        initTracker();
    }


    private void initTracker() {
        boundsModel = new ValueHolder();
        // The listener is attached to the 50 ms delayed wrapper rather than to boundsModel itself,
        // so it does not react directly to every move event.
        new DelayedValueModel(
                boundsModel,
                50, true).addValueChangeListener(new BoundsChangeHandler(this, null));
    }


    @Override
    public void componentMoved(ComponentEvent evt) {
        if (window instanceof JFrame) { // store the frame bounds
            JFrame frame = (JFrame) window;
            // Each move stores the frame's current bounds in the holder.
            boundsModel.setValue(frame.getBounds());
        }
    }


    @Override
    public void componentResized(ComponentEvent evt) {
        // When WindowUtils supplies a minimum, the window grows to at least that size, so a min of
        // 400x300 turns 350x500 into 400x500. The setSize call raises another resize event, which
        // then finds the size already satisfied.
        Dimension minSize = WindowUtils.getWindowDimension(window);
        if (minSize != null) {
            window.setSize(
                    Math.max(minSize.width, window.getWidth()),
                    Math.max(minSize.height, window.getHeight())
            );
        }
        if (window instanceof JFrame) {
            JFrame frame = (JFrame) window;
            Preferences prefs = ApplicationContext.getInstance().getPreferences();
            WindowUtils.saveBoundsIfNormal(prefs, frame);
            WindowUtils.saveExtendedState(prefs, frame);
        }
    }


    private void saveState() {
        if (window instanceof JFrame) {
            JFrame frame = (JFrame) window;
            Preferences prefs = ApplicationContext.getInstance().getPreferences();
            WindowUtils.saveBoundsIfNormal(prefs, frame);
            WindowUtils.saveExtendedState(prefs, frame);
        }
    }

    /**
     * Package-level entry point that runs the private saveState on the tracker it is given.
     */
    static void saveStateFor(WindowStateTracker tracker) {
        tracker.saveState();
    }

}
