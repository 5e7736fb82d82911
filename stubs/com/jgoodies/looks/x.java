package com.jgoodies.looks;

import java.awt.Dimension;

/**
 * Stand-in for the look-and-feel library's obfuscated global options holder:
 * <code>a(Dimension)</code> sets the default icon size, <code>a(boolean)</code>
 * the use of the system fonts. The Metal-based stand-in look only keeps them.
 */
public final class x {

    private static Dimension defaultIconSize;
    private static boolean useSystemFonts;

    private x() {
    }

    public static void a(Dimension iconSize) {
        defaultIconSize = iconSize;
    }

    public static void a(boolean b) {
        useSystemFonts = b;
    }
}
