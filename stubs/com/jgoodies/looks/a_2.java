package com.jgoodies.looks;

/**
 * Stand-in for the look-and-feel library's obfuscated bar border constant
 * (a menu bar client value); it reuses {@link BarBorder}.
 */
public final class a_2 {

    public static final BarBorder b = BarBorder.DEFAULT;

    private a_2() {
    }
}
