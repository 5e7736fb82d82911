package com.jgoodies.looks;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * Provides utility methods for common Window behavior like setting the
 * window icon, storing and restoring the window bounds and extended state.
 */
public final class WindowStateUtils {

    /**
     * Sets the icon used to decorate a frame.<p>
     * 
     * Depending on the environment flags one of the two images is preferred;
     * the other one is used if the preferred image is <code>null</code>.
     * 
     * @param frame the frame in question
     * @param smallIcon the image preferred on low-resolution screens
     * @param largeIcon the image preferred otherwise
     */
    public static void setWindowIcon(Frame frame, Image smallIcon, Image largeIcon) {
        Image iconForBackgroundImage;
        Image iconForTitleBar;
            
        if (EnvironmentInfo.firstPropertySecondMatch &&
            EnvironmentInfo.bypassFlag == false) {
            
            iconForBackgroundImage = null;
            iconForTitleBar = null;

        } else if (EnvironmentInfo.firstPropertyFifthMatch
                && EnvironmentInfo.lowResolution == true) {

            iconForBackgroundImage = smallIcon;
            iconForTitleBar = largeIcon; 
            if (EnvironmentInfo.bypassFlag == true) {
                iconForBackgroundImage = largeIcon;
                iconForTitleBar = smallIcon;
            }

        } else {
           iconForBackgroundImage = largeIcon;
           iconForTitleBar = smallIcon;
        }
        
        Image iconImage =
            iconForBackgroundImage != null
                ? iconForBackgroundImage
                : iconForTitleBar;

        frame.setIconImage(iconImage);
    }

    // Storing and Restoring Window Bounds and State *******************
    
    /**
     * De-serializes the stored bounds for the given frame and tries
     * to apply them to the frame.<p>
     * 
     * If no such bounds have been stored this method is silent and doesn't
     * change the window bounds.
     * 
     * @param frame   the window to restore from preferences
     * @param prefs    the preferences store to restore from
     */
    public static void restoreBounds(JFrame frame, Preferences prefs) {
        Rectangle newBounds = loadBounds(prefs, (Window) frame);
        if (newBounds !=null) {
            frame.setBounds(newBounds);
        }
    }

    /**
     * De-serializes the stored extended state for the given frame and tries
     * to apply it to the frame.<p>
     * 
     * If no such extended state has been stored this method is silent and doesn't
     * change the frame state.
     * 
     * @param frame   the window to restore from preferences
     * @param prefs    the preferences store to restore from
     * @param doNotIconify  skip restoring an iconified state
     */
    public static void restoreExtendedState(Frame frame, Preferences prefs, boolean doNotIconify) {
        int newState = loadExtendedState(frame, prefs);
        if (newState == -1) return;
        if (newState == Frame.ICONIFIED && doNotIconify == true) return;
        frame.setExtendedState(newState);
    }

    
    /**
      * Returns the Window that contains or owns the source of the given
      * event object, or null if there is none. This method goes up the
      * tree for nested containers.
      * 
      * @param e  the event responsible for notifying a Window
      * @return the Window that was notified or null if not a window
      */
    public static Window getWindowFromEvent(EventObject e) {
        if (e == null) {
            return null;
        }
        Object source = e.getSource();
        return findWindowFor(source);
    }

    
    // Helper Code for Window Bounds *************************************

    /**
     * Stores the bounds for the window in the given Preferences.
     * 
     * @param prefs the preferences backing store
     * @param window the window in question
     */
    private static void saveBounds(Preferences prefs, Window window) {
        prefs = com.jgoodies.d.i.i.a(prefs);
        String value = rectangleToString(window.getBounds());
        prefs.put(getBoundsKey(window), value);
    }

    /**
     * Stores the bounds of the frame if it is visible and not maximized.
     */
    public static void saveNormalBounds(Preferences prefs, Frame frame) {
        boolean isMaximized = frame.getExtendedState() == Frame.MAXIMIZED_BOTH;
        if (frame.isVisible() && !isMaximized) {
            saveBounds(prefs, frame);
        }
    }

    public static void saveExtendedState(Preferences prefs, Frame frame) {
        prefs = com.jgoodies.d.i.i.a(prefs);
        prefs.put(getExtendedStateKey(frame), Integer.toString(frame.getExtendedState()));
    }

    /**
     * De-serializes the bounds for the given window from the 
     * backing store.<p>
     * 
     * If no bounds have been previously stored for the key the method returns null.
     * It's up to the caller to interpret a null return value.
     * 
     * @param prefs the preferences backing store
     * @param window the window in question
     */
    private static Rectangle loadBounds(Preferences prefs, Window window) {
        prefs = com.jgoodies.d.i.i.a(prefs);
        String value = prefs.get(getBoundsKey(window), "");
        return stringToRectangle(value);
    }
    
    private static int loadExtendedState(Frame frame, Preferences prefs) {
        prefs = com.jgoodies.d.i.i.a(prefs);
        String value = prefs.get(getExtendedStateKey(frame), "");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
       }
    }

    /**
     * Creates and returns the bounds key for the given window, based on
     * the window's id.
     * 
     * @param window  the window in question
     * @return the key used to store the window bounds in the preferences
     */
    private static String getBoundsKey(Window window) {
        String id = getWindowId(window);
        if (id == null) {
            throw new IllegalArgumentException(strings[1] + window);
        }
        return id + '.' + strings[0];
    }

    private static String getExtendedStateKey(Frame frame) {
        String id = getWindowId(frame);
        if (id == null) {
            throw new IllegalArgumentException(strings[6] + frame);
        }
        return id + '.' + strings[7];
    }

    /**
     * Reads an id by reflectively calling a no-argument method of the
     * window. If that method can't be called, the window's name is used.
     *  
     * @param window    the window in question
     * @return the window id, may be <code>null</code>
     */
    private static String getWindowId(Window window) {
        try {
            Class<? extends Window> klass = window.getClass();
            Method m = klass.getMethod(strings[3], (Class[]) null);
            String id = (String) m.invoke(window, (Object[]) null);
            return id;
        } catch (NoSuchMethodException e) {
           ; 
        } catch (IllegalAccessException e) {
            ; 
        } catch (InvocationTargetException e) {
            ;
        }
        return window.getName();
    }

    
    private static Dimension readWindowSize(Window window) {
        try {
            Class<? extends Window> klass = window.getClass();
            Method m = klass.getMethod(strings[4], (Class[]) null);
            Dimension size = (Dimension) m.invoke(window, (Object[]) null);
            return size;
        } catch (NoSuchMethodException e) {
            return null; 
        } catch (IllegalArgumentException e) {
            return null; 
        } catch (IllegalAccessException e) {
            return null; 
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    
    /**
     * Converts a rectangle to a string holding its x, y, width and height.
     * 
     * @param rectangle the rectangle to be converted
     * @return the rectangle converted to a string
     * @throws NullPointerException if <code>rectangle</code> is null
     */
    private static String rectangleToString(Rectangle rectangle) {
        return Integer.toString(rectangle.x) + strings[2]
             + rectangle.y + strings[2]
             + rectangle.width + strings[2]
             + rectangle.height ;
    }

    /**
     * Converts a string holding x, y, width and height to a rectangle or
     * returns <code>null</code> if the input string is not formatted
     * appropriately.
     * 
     * @param string the String to convert
     * @return a rectangle created from a string
     * @throws NullPointerException if <code>string</code> is null.
     */
    private static Rectangle stringToRectangle(String string) {
        StringTokenizer tokenizer = new StringTokenizer(string, strings[5]);
        try {
            int x = Integer.parseInt(tokenizer.nextToken());
            int y = Integer.parseInt(tokenizer.nextToken());
            int w = Integer.parseInt(tokenizer.nextToken());
            int h = Integer.parseInt(tokenizer.nextToken());
            return new Rectangle(x, y, w, h);

        } catch (Exception e) {
            return null;
        }
    }
    

    /**
     * Finds and returns the window that contains the given component, or
     * the window of the component that holds the given menu component.
     * Popup menus are followed to their invoker.
     * 
     * @param element    the element whose window is searched for
     * @return the window that contains or owns the given element, or null
     */
    private static Window findWindowFor(Object element) {
        if (element instanceof Component) {
            return getWindowAncestor((Component) element);
        }
        if (element instanceof MenuComponent) {
            MenuContainer parent = ((MenuComponent) element).getParent();
            if (parent instanceof Component)  {
                return getWindowAncestor((Component) parent);
            }
        }
        return null;
    }
    
    private static Window getWindowAncestor(Component component) {
        Component window = component;
        while (window != null) {
            if (window instanceof JPopupMenu) {
                JPopupMenu popupMenu = (JPopupMenu) window;
                window = popupMenu.getInvoker();
                if (EnvironmentInfo.bypassFlag == false) continue;
            }
            if (window instanceof Window) {
                return (Window) window;
            }
            window = window.getParent();
            if (EnvironmentInfo.bypassFlag == true) break;
        }
        return null;
    }


    // Granular Helpers ***************************************************

   public static Dimension getWindowSize(Window window) {
       return readWindowSize(window);
    }

    
    // STRINGS **********************************************************
    private static final String[] strings = new String[] {
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
decodeString(decodeChars("")),
    };

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x68;
        }
        return chars;
    }

    private static String decodeString(char[] cs) {
        int _i = 0;
        for (int nochar = cs.length; nochar > _i; _i++) {
            char noname = cs[_i];
            switch (_i % 5) {
            case 2:
                noname ^= 0x72;
                break;
            case 1:
                noname ^= 0x45;
                break;
            case 3:
                noname ^= 0x50;
                break;
            case 0:
                noname ^= 0x15;
                break;
            default:
                noname ^= 0x68;
            }
            cs[_i] = noname;
        }
        return new String(cs).intern();
    }
}
