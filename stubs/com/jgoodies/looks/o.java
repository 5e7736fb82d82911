package com.jgoodies.looks;

/**
 * Stand-in for the look-and-feel library's obfuscated bar style constants
 * (tool bar and menu bar client values); they reuse {@link BarStyle}.
 */
public final class o {

    public static final BarStyle a = BarStyle.DEFAULT;
    public static final BarStyle b = BarStyle.DEFAULT;

    private o() {
    }
}
