package com.jgoodies.d.i;

import com.jgoodies.looks.EnvironmentInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JScrollPane;

/**
 * Refreshes the UI of windows, components and their
 * component hierarchy, or of all windows of an application.
 * 
 * Windows are all frames from {@link Frame#getFrames()}
 * and the windows owned by them.
 */
public final class b {
	private static final String z = z(z(""));

	/** Avoid instances. */
    private b() {
    }

    /** Refreshes all frames and all windows owned by each frame. */
    public static void a() {
    	final boolean bypassFlag = EnvironmentInfo.bypassFlag;
        Logger.getLogger(b.class.getName()).info(
                z);
    	for (Frame f : Frame.getFrames()) {
            a(f);
			for (Window w : f.getOwnedWindows()) {
                a(w);
				if (bypassFlag) break;
			}
			if (bypassFlag) break;
		}
	}

    /**
     * Refreshes the given component by updating its UI tree, 
     * invalidating, validating and repainting it.
     * 
     * @param component the component to refresh
     */
    public static void a(Component component) {
        b(component);

        component.invalidate();

        component.validate();

        component.repaint();

    }

    /**
     * Recursively updates the UI of the component's tree by a depth-first search.
     * Scroll panes are updated before their children, other components after.
     * 
     * @param component Component, the component to refresh the whole tree of
     */
	private static void b(Component component) {
    	final boolean bypassFlag = EnvironmentInfo.bypassFlag;
        if (component instanceof JScrollPane) {
        	JScrollPane sp = (JScrollPane) component;
            sp.updateUI();
        }

        Component[] children = null;

        if (component instanceof JMenu)
            children = ((JMenu) component).getMenuComponents();
        else
            if (component instanceof Container)
                children = ((Container) component).getComponents();

        if (children != null) {
            for (Component child : children) {
                b(child);
            	if (bypassFlag) break;
            }
        }

        if (component instanceof JComponent && 
        		!(component instanceof JScrollPane)) {
            JComponent jComponent = (JComponent) component;
            jComponent.updateUI();
        }

    }

    private static char[] z(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1)
        	chars[0] ^= 31+11;
        return chars;
    }

    private static String z(char[] c) {
        for (int i = 0, l = c.length; i < l; i++)
            c[i] ^= new int[] { 19, 96, 95, 15, 42, }[i%5];
        return(new String(c)).intern();
    }

}
