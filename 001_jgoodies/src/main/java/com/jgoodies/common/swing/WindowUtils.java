package com.jgoodies.common.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.EventObject;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * Offers Swing convenience methods related to Java windows, frames, and dialogs.
 * Helps to save and restore window settings using the preferences API.
 * It provides support for window bounds and frame state.
 */
public final class WindowUtils {
    
    // Public API *************************************************************
    
    /**
     * Sets the icon image of the given frame. If {@link PlatformInfo#isWindows}
     * is set, the icon image is cleared. Otherwise the small icon is preferred
     * if {@link PlatformInfo#isSolaris} and low resolution are set,
     * the large icon else; if the preferred image is {@code null},
     * the other one is used.
     *
     * @param frame  the frame to set the icon for
     * @param smallIcon  an image to display
     * @param largeIcon  another image to display
     */
    public static void setFrameIcons(
        Frame frame,
        Image smallIcon,
        Image largeIcon)
    {
        boolean breakGuard = PlatformInfo.breakGuard;
        if (PlatformInfo.isWindows && !breakGuard) {
            frame.setIconImage(null);
            return;
        }
        Image image;
        Image fallback;
        if (PlatformInfo.isSolaris && PlatformInfo.isLowResolution) {
            image = smallIcon;
            fallback = largeIcon;
            if (breakGuard) {
                image = largeIcon;
                fallback = smallIcon;
            }
        } else {
            image = largeIcon;
            fallback = smallIcon;
        }
        frame.setIconImage(image != null ? image : fallback);
    }
    
    
    /**
     * Saves the frame's bounds if it is visible and not maximized.
     * 
     * @param preferences  the preferences node to store in
     * @param frame        the frame to save
     */
    public static void saveBoundsIfNormal(Preferences preferences, Frame frame) {
        boolean maximized = frame.getExtendedState() == Frame.MAXIMIZED_BOTH;
        if (frame.isVisible() && !maximized) {
            saveBounds(preferences, frame);
        }
    }
    
    
    /**
     * Saves the given frame's extended state.
     * Stores the extended state using a key that uses the frame's id plus
     * a state suffix.
     * 
     * @param preferences  the node to store in
     * @param frame        the frame to save
     */
    public static void saveExtendedState(Preferences preferences, Frame frame) {
        com.jgoodies.d.i.i.a(preferences).put(getFrameKey(frame), Integer.toString(frame.getExtendedState()));
    }
    
    /**
     * Restores the bounds for the given preferences node and frame.
     * 
     * @param preferences  the frame's preference node to restore from
     * @param frame        the frame to restore
     */
    public static void restoreBounds(JFrame frame, Preferences preferences) {
        Rectangle bounds = loadBounds(preferences, frame);
        if (bounds != null) {
            frame.setBounds(bounds);
        }
    }
    
    
    /**
     * Restores the given frame's extended state from the specified preferences node.
     * 
     * @param frame           the frame to restore
     * @param preferences     the node to read from
     * @param avoidIconified  if true, an iconified state is not restored
     */
    public static void restoreExtendedState(Frame frame, Preferences preferences, boolean avoidIconified) {
        int state = loadExtendedState(frame, preferences);
        if (state != -1 
            && (state != Frame.ICONIFIED 
               || !avoidIconified)) {
            frame.setExtendedState(state);
        }
    }
    
    
    /**
     * Answers the window associated with the given event.
     * This method is often used in actions to determine the toplevel.
     * 
     * For pop-up menus the invoker is used to continue the search.
     * 
     * @param event  the event to be processed, ignored if {@code null}
     * @return the window that contains the source object of the given event
     */
    public static Window getWindowFromEvent(EventObject event) {
        return event == null
                ? null
                : findWindow(event.getSource());
    }
    
    
    // Helper Code ************************************************************
    
    private static void saveBounds(Preferences preferences, Window window) {
        com.jgoodies.d.i.i.a(preferences).put(getWindowKey(window), formatBounds(window.getBounds()));
    }
    
    private static Rectangle loadBounds(Preferences preferences, Window window) {
        return parseBounds(com.jgoodies.d.i.i.a(preferences).get(getWindowKey(window), ""));
    }
    
    
    /**
     * Reads and answers the specified frame's extended state from the
     * given preferences node. Answers -1 if the stored value is missing
     * or not a number.
     * 
     * @param frame        the frame to restore
     * @param preferences  the node to read from
     */
    private static int loadExtendedState(Frame frame, Preferences preferences) {
        String value = com.jgoodies.d.i.i.a(preferences).get(getFrameKey(frame), "");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    
    
    /**
     * Returns a unique key for the given window that is used to store the
     * bounds in a preferences node. Appends a suffix to the window's id.
     * 
     * @param window  the window to obtain the unique key for
     * @return the unique key used to persist the given window's bounds
     * @throws IllegalArgumentException if the window has no id
     */
    private static String getWindowKey(Window window) {
        String windowId = getWindowId(window);
        if (windowId == null)
            throw new IllegalArgumentException(lookupStrings[1] + window);
        return windowId + '.' + lookupStrings[2];
    }
    
    
    /**
     * Returns a unique key for the given frame that is used to store the
     * extended state inside a preferences node. Appends a suffix
     * to the frame's id.
     * 
     * @param frame  the frame to obtain the unique key for
     * @return the unique key used to persist the given frame's extended state
     * @throws IllegalArgumentException if the frame has no id
     */
    private static String getFrameKey(Frame frame) {
        String frameId = getWindowId(frame);
        if (frameId == null)
            throw new IllegalArgumentException(lookupStrings[4] + frame);
        return frameId + '.' + lookupStrings[5];
    }
    
    
    /**
     * Obtains and returns an id that distinguishes the given window within an
     * application. If the window's class has a public no-argument method
     * with the looked-up name, it is invoked and the resulting String is answered.
     * Otherwise the method answers the given window's name.
     * 
     * @param window  the window to obtain the window id for
     * @return a String that can be used to distinguish the given window
     */
    private static String getWindowId(Window window) {
        try {
            return (String) window.getClass().getMethod(
                    lookupStrings[7],
                    (Class[]) null).invoke(window, (Object[]) null);
            
        } catch (NoSuchMethodException x) {
            return window.getName();
            
        } catch (IllegalAccessException x) {
            return window.getName();
            
        } catch (InvocationTargetException x) {
            return window.getName();
        }
    }
    
    
    /**
     * Obtains and answers the window's dimension.
     * If the window's class has a public no-argument method with the
     * looked-up name, it is invoked and the resulting Dimension is answered.
     * Otherwise answers {@code null}.
     * 
     * @param window  the window to obtain the dimension for
     * @return a Dimension for the window, or {@code null}
     */
    private static Dimension readDimension(Window window) {
        try {
            return (Dimension) window.getClass().getMethod(
                    lookupStrings[0],
                    (Class[]) null).invoke(window, (Object[]) null);
            
        } catch (NoSuchMethodException x) {
            return null;
            
        } catch (IllegalArgumentException x) {
            return null;
            
        } catch (IllegalAccessException x) {
            return null;
            
        } catch (InvocationTargetException x) {
            return null;
        }
    }
    
    
    /**
     * Formats the given bounds as String.
     * 
     * @param bounds  the Rectangle to format
     * @return the given bounds formatted as String
     */
    private static String formatBounds(Rectangle bounds) {
        return 
            Integer.toString(bounds.x) 
                + lookupStrings[6] + bounds.y
                + lookupStrings[6] + bounds.width
                + lookupStrings[6] + bounds.height;
    }
    
    
    /**
     * Parses and answers a Rectangle that is represented by the given String.
     * The String is expected to be the result of {@link #formatBounds(Rectangle)}.
     * 
     * @param stringForm  a String that represents a Rectangle
     * @return the Rectangle represented by the given String,
     *     or {@code null} if it can't be parsed
     */
    private static Rectangle parseBounds(String stringForm) {
        StringTokenizer tokenizer = new StringTokenizer(stringForm, lookupStrings[3]);
        try {
            int x = Integer.parseInt(tokenizer.nextToken());
            int y = Integer.parseInt(tokenizer.nextToken());
            int width = Integer.parseInt(tokenizer.nextToken());
            int height = Integer.parseInt(tokenizer.nextToken());
            return new Rectangle(x, y, width, height);
        } catch (Exception e) {
            return null;
        }
    }
    
    
    /**
     * Try to find the window starting at the given source object.
     * Special care is taken in the case of popup menu invokers.
     * 
     * @param source  the source object for which to find the window
     * @return the window for the given source
     */
    private static Window findWindow(Object source) {
        if (source instanceof Component)
            return findAncestorWindow((Component) source);
        if (source instanceof MenuComponent) {
            MenuContainer menuAnchor = ((MenuComponent) source).getParent();
            if (menuAnchor instanceof Component)
                return findAncestorWindow((Component) menuAnchor);
        }
        return null;
    }
    
    
    /**
     * Tries to find and answer the window for the given component. If the
     * component is a popup menu, its invoker is used to cosume the parent.
     * If the component is a window itself, it is returned. Otherwise the
     * component's parent is used to cosume the parent hierarchy.
     * 
     * @param component  the component to be used to cosume the window;
     *        may be a top level window, a special case of a component that provides
     *        an invoker, for example a pop-up menu, or a child with a parent.
     * @return the window that is closest to the given component in the
     *         parent hierarchy
     */
    private static Window findAncestorWindow(Component component) {
        boolean breakGuard = PlatformInfo.breakGuard;
        Component c = component;
        while (c != null) {
            if (c instanceof JPopupMenu) {
                JPopupMenu jpm = (JPopupMenu) c;
                c = jpm.getInvoker();
                if (!breakGuard) continue;
            }
            if (c instanceof Window)
                return (Window) c;
            c = c.getParent();
            if (breakGuard) break;
        }
        return null;
    }
    
    
    public static Dimension getWindowDimension(Window window) {
        return readDimension(window);
    }

    
    private static char[] decodeChars(String enc) {
        char[] result = enc.toCharArray();
        if (result.length != 1)
            return result;
        result[0] = (char) (result[0] ^ 47);
        return result;
    }
    
    private static String decodeString(char[] enc) {
        char[] cs = enc;
        for (int i = 0, l = cs.length; i < l; i++)
            cs[i] = (char) (cs[i] ^ ((i % 5 == 0) ?
                    56 : 
                        ((i % 5 == 1) ? 
                                47 : 
                        ((i % 5 == 2) ? 
                                3 : 
                        ((i % 5 == 3) ? 
                                19 : 47)))
                ));
        return new String(cs).intern();
    }
    
    /**
     * Encoded method names, key suffixes, separators and error messages.
     */
    private static final String[] lookupStrings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
    
    };

}
