package com.jgoodies.d.i;

import com.jgoodies.application.core.ApplicationContext;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.looks.PropertyUpdateListener;
import com.jgoodies.looks.WindowStateUtils;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Tracks the state of a frame by observing its resize and move events.
 */
public final class a_2 extends ComponentAdapter {

	/**
	 * The window whose bounds are tracked.
	 */
	private final Window a;

    
	private ValueModel b_2;

	/**
	 * @param w the frame to keep track the bounds and extended state
	 */
	public a_2(JFrame w) {
		this.a = w;
		a();
	}

	
    /**
	 * Creates the bounds holder and registers a listener on it.
     */
    private void a() {
    	b_2 = new ValueHolder();
        new com.jgoodies.binding.value.DelayedValueModel(b_2, 50, true).addValueChangeListener(new PropertyUpdateListener(this, null));
    }

    /**
     * When the window moved we want to remember the bounds.
     */
    @Override
	public void componentMoved(ComponentEvent ce) {
        if (a instanceof JFrame) {
            JFrame f = (JFrame) a;
            b_2.setValue(f.getBounds());
        }
    }

    /**
     * When the window resized, keeps it at least at the returned size
     * and stores the frame state in the application preferences.
     */
    @Override
	public void componentResized(ComponentEvent ce) {
    	
        final Dimension size = WindowStateUtils.getWindowSize(a);
        if (size != null) {
            a.setSize(
            		Math.max(size.width, a.getWidth()), 
            		Math.max(size.height, a.getHeight()));
        }
 
    	
        if (a instanceof JFrame) {
            JFrame frame = (JFrame) a;
            Preferences ea = ApplicationContext.getInstance().getPreferences(); 
            WindowStateUtils.saveNormalBounds(ea, frame);
            WindowStateUtils.saveExtendedState(ea, frame);
        }
    }


    /**
     * Stores the frame state in the application preferences.
     */
    private void b() {
        if (a instanceof JFrame) {
            JFrame frame = (JFrame) a;
            Preferences ea = ApplicationContext.getInstance().getPreferences();
            WindowStateUtils.saveNormalBounds(ea, frame);
            WindowStateUtils.saveExtendedState(ea, frame);
        }
    }



    /**
     * Stores the frame state of the given tracker.
     *
     * @param wbt the tracker whose frame state is stored
     */
    public static void a(a_2 wbt) {
        wbt.b();
    }

}
