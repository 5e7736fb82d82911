/*
 * Walks the AWT frames and the windows each frame owns, and re-applies the current look-and-feel
 * UI delegates to the Swing components inside them. After the delegates change, each window is
 * invalidated, validated and repainted so that layouts pick up the new preferred sizes. refreshAll
 * drives the walk, refresh handles one root component, and refreshRecursive descends its component
 * tree.
 */
package com.jgoodies.desktop;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JScrollPane;

public final class ComponentRefresher {
    private static final String messages = decode(toXorChars(""));

    private ComponentRefresher() {
    }

    public static void refreshAll() {
        boolean mt = SystemInfo.debugFlag;
        Logger.getLogger(ComponentRefresher.class.getName()).info(messages);

        Frame[] frames = Frame.getFrames();
        for (Frame frame : frames) {
            refresh(frame);
            for (Window window : frame.getOwnedWindows()) {
                refresh(window);
                if (mt) return;
            }
            if (mt) return;
        }

    }

    /**
     * The delegates are updated first so that the following validate lays out with the new
     * preferred sizes, and repaint then draws that result.
     */
    public static void refresh(Component c) {
        refreshRecursive(c);
        c.invalidate();
        c.validate();
        c.repaint();
    }

    private static void refreshRecursive(Component c) {
        boolean mt = SystemInfo.debugFlag;

        // A scroll pane is updated before its children, while every other JComponent is updated
        // after them, so the scroll pane's own delegate is in place before its viewport and scroll
        // bars are visited.
        if (c instanceof JScrollPane) ((JComponent) c).updateUI();

        Component[] children = null;
        // A JMenu's items sit in its popup rather than among its Container children, so
        // getMenuComponents is used to reach them.
        if (c instanceof JMenu) children = ((JMenu) c).getMenuComponents();
        else if (c instanceof Container) children = ((Container) c).getComponents();

        if (children != null) {
            for (Component child : children) {
                refreshRecursive(child);
                if (mt) break;
            }
        }

        if (c instanceof JComponent) {
            if (!(c instanceof JScrollPane)) {
                ((JComponent) c).updateUI();
            }
        }
    }


    /**
     * Only a one-character input has its character XORed with 21; empty and longer inputs pass
     * through unchanged.
     */
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) chars[0] ^= 21;
        return chars;
    }

    private static String decode(char[] a) {
        // Each character is XORed with a key picked by its index modulo 5 (91, 106, 81, 11, 21 in
        // turn), and the result is interned so that equal texts share one instance.
        for (int i = 0, ll = a.length; i < ll; i++)
            a[i] ^= (i % 5 == 0 ? 91 : (i % 5 == 1 ? 106 : (i % 5 == 2 ? 81 : (i % 5 == 3 ? 11 : 21))));
        return new String(a).intern();
    }

}
