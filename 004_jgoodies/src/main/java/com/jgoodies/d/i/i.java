package com.jgoodies.d.i;

import com.jgoodies.looks.EnvironmentInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.prefs.Preferences;

/**
 * Contains utility methods for working with screens.
 */
public final class i {

    /**
     * Centers the given component horizontally on the screen,
     * slightly above the vertical center.
     * 
     * @param component   the component to be centered
     */
    public static void a(Component component) {
    	final boolean bypassFlag = EnvironmentInfo.bypassFlag;
		Dimension size      = component.getSize();
        Dimension screen    = component.getToolkit().getScreenSize();
        double    ratio     = .45;
        component.setLocation(
            (screen.width  - size.width ) / 2,
            (int) ((screen.height - size.height) * ratio)
        );
        if (com.jgoodies.b.b.i.c_2 != 0) EnvironmentInfo.bypassFlag = !bypassFlag;
    }

        
    
    /**
     * Aligns the given component at the top right corner of the screen.
     * 
     * @param component   the component to be aligned top right on the screen
     */
    public static void b(Component component) {
        Dimension size      = component.getSize();
        int screenWidth = component.getToolkit().getScreenSize().width;
        component.setLocation(screenWidth - size.width, 0);
    }
    

    
    /**
     * Checks if the screen is at least 1024x768.
     * 
     * @return	<code>true</code>	if the screen is a large screen
     */
    public static boolean a() {
        Dimension size = d();
        return size.width >= 1024 && size.height >= 768;
    }

    /**
     * Checks if the screen is at least 800x600.
     *
     * @return	<code>true</code>	if the screen is a medium screen
     */
    public static boolean b() {
        Dimension size = d();
        return size.width >= 800 && size.height >= 600;
    }

   
    
    /**
     * Returns a key that identifies the monitor configuration,
     * that is the bounds of the monitors.
     * 
     * Examples for 
     * two monitors: "[0,0,1680,1050][1680,0,1024,768]"
     * one monitor: "[0,0,1280,1024]"
     *
     * @return the monitor configuration key 
     */
    public static String c() {
    	final boolean bypassFlag = EnvironmentInfo.bypassFlag;
		StringBuilder builder = new StringBuilder();
        GraphicsDevice[] devices =
            GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        for (GraphicsDevice device : devices) {
            GraphicsConfiguration gc = device.getDefaultConfiguration();
            Rectangle deviceBounds = gc.getBounds();
            builder.append(a(deviceBounds));
            if (bypassFlag) break;
        }
        return builder.toString();
    }

    
	/**
     * Returns a Preferences node for the current screen 
     * configuration.
     * 
     * @param parent    the parent node of the returned node
     * 
     * @return	Preferences node specific for that 
     * screen configuration
     */
	public static Preferences a(Preferences parent) {
    	return parent.node(c());
    }


    /**
     * Formats the given rectangle as [x,y,width,height] String.
     * 
     * @param r 		Rectangle to format
     * 
     * @return	String with formatted rectangle
     */
    private static String a(Rectangle r) {
        return "[" + r.x + "," + r.y + "," + r.width + "," + r.height + "]";
    }
    private static Dimension d() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

}
