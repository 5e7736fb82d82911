/*
 * Names twelve boolean conditions about the platform and the installed Swing look and feel, and
 * evaluate answers each of them at call time. TRUE and FALSE are fixed, the ON_ kinds read
 * SystemInfo flags fixed at class load, and the GENERIC and WINDOWS kinds read lazily cached
 * checks of UIManager's current look and feel. The first fill of either cache registers a
 * UIManager property listener, guarded by a flag. Serialization keeps identity by storing only the
 * creation index and resolving it back to the shared constant.
 */
package com.jgoodies.desktop;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.io.Serializable;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public final class LookAndFeelKind implements ResourceStyle, Serializable {

    public static final LookAndFeelKind TRUE
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind FALSE
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind GENERIC
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind WINDOWS
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind NOT_GENERIC
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind NOT_WINDOWS
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind ON_MAC
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind ON_SWING_WINDOWS
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind NOT_ON_MAC
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind NOT_ON_SWING_WINDOWS
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind ON_WINDOWS
            = new LookAndFeelKind(decode(toXorChars("")));
    public static final LookAndFeelKind NOT_ON_WINDOWS
            = new LookAndFeelKind(decode(toXorChars("")));


    /**
     * Taken from instanceCount as each constant is constructed, so TRUE gets 0 and NOT_ON_WINDOWS
     * gets 11, which are the positions readResolve looks up in values.
     */
    private final int ordinal = instanceCount++;
    /**
     * Not serialized, so a deserialized copy has no label; readResolve swaps that copy for the
     * shared constant, which still has its label.
     */
    private final transient String label;

    private LookAndFeelKind(String label) {
        this.label = label;
    }

    private static int instanceCount = 0;

    /**
     * Static initializers run in textual order, so this array must come after the constants or it
     * would hold nulls. Its order must match the declaration order because readResolve indexes it
     * by ordinal, so a new constant has to go in the same position in both places.
     */
    private static final LookAndFeelKind[] values = {
            TRUE, FALSE, GENERIC, WINDOWS,
            NOT_GENERIC, NOT_WINDOWS,
            ON_MAC, ON_SWING_WINDOWS, NOT_ON_MAC, NOT_ON_SWING_WINDOWS, ON_WINDOWS, NOT_ON_WINDOWS
    };

    /**
     * Identity comparison is enough because the constructor is private and readResolve hands back
     * the shared instances. A kind that matches no branch reaches the exception.
     */
    public boolean evaluate() {
        if (this == TRUE) return true;
        if (this == FALSE) return false;

        if (this == ON_WINDOWS) return SystemInfo.IS_WINDOWS;
        if (this == ON_MAC) return SystemInfo.IS_MAC;
        if (this == ON_SWING_WINDOWS) return SystemInfo.IS_SWING_WINDOWS;

        if (this == NOT_ON_WINDOWS) return !SystemInfo.IS_WINDOWS;
        if (this == NOT_ON_MAC) return !SystemInfo.IS_MAC;
        if (this == NOT_ON_SWING_WINDOWS) return !SystemInfo.IS_SWING_WINDOWS;

        if (this == GENERIC) return isGeneric();
        if (this == WINDOWS) return isWindows();

        if (this == NOT_GENERIC) return !isGeneric();
        if (this == NOT_WINDOWS) return !isWindows();

        throw new IllegalStateException(messages[5]);
    }

    private static final String[] messages = {
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))
    };

    @Override
    public String toString() {
        // Calls evaluate, so for the GENERIC and WINDOWS kinds it can fill a cache and install the
        // listener as a side effect.
        return messages[2] + label + messages[3] + (evaluate() ? messages[0] : messages[1]);
    }

    private Object readResolve() {
        // Returns the constant at the stored index, so the == checks in evaluate keep working on
        // deserialized values.
        return values[ordinal];
    }

    /**
     * null means not yet detected. Passing null to the package-level setters makes the next query
     * detect the value again.
     */
    private static Boolean genericCache;
    private static Boolean windowsCache;
    private static boolean listenerInstalled;

    private static void installListener() {
        // The flag means later cache refills add no further listeners.
        if (listenerInstalled) return;
        UIManager.addPropertyChangeListener(new LookAndFeelChangeHandler(null));
        listenerInstalled = true;
    }

    public static boolean isGeneric() {
        if (genericCache == null) {
            genericCache = detectGeneric();
            installListener();
        }
        return genericCache;
    }

    public static boolean isWindows() {
        if (windowsCache == null) {
            windowsCache = detectWindows();
            installListener();
        }
        return windowsCache;
    }

    private static boolean detectGeneric() {
        return UIManager.getLookAndFeel().getID().equals(messages[4]);
    }

    private static boolean detectWindows() {
        LookAndFeel laf = UIManager.getLookAndFeel();
        // Both the SystemInfo flag and a WindowsLookAndFeel instance, subclasses included, are
        // required.
        return SystemInfo.IS_SWING_WINDOWS && laf instanceof WindowsLookAndFeel;
    }

    /**
     * Stores the given value and returns it, so a caller can set the cache and use the result in
     * one expression; null clears the cache.
     */
    static Boolean setGenericCache(Boolean b) {
        genericCache = b;
        return b;
    }

    static Boolean setWindowsCache(Boolean b) {
        windowsCache = b;
        return b;
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-character input is XORed with 125; other inputs pass through unchanged.
        if (chars.length == 1) chars[0] ^= 125;
        return chars;
    }

    private static String decode(char[] a) {
        // XORs each character with a key chosen by its index modulo 5 (4, 13, 124, 48, 125), then
        // interns the result.
        for (int i = 0, ll = a.length; i < ll; i++)
            a[i] ^= (i % 5 == 0 ? 4 : (i % 5 == 1 ? 13 : (i % 5 == 2 ? 124 : (i % 5 == 3 ? 48 : 125))));
        return new String(a).intern();
    }

}
