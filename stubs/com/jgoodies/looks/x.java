package com.jgoodies.looks;

import java.awt.Dimension;

/**
 * Stand-in for the look-and-feel library's obfuscated global options holder:
 * <code>a(Dimension)</code> sets the default icon size, <code>a(boolean)</code>
 * the use of the system fonts. The Metal-based stand-in look reads neither.
 */
public final class x {

    private x() {
    }

    public static void a(Dimension iconSize) {
        // The stand-in look reads no icon size.
    }

    public static void a(boolean b) {
        // The stand-in look reads no font option.
    }
}
