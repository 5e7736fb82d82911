/*
 * Shares one orange color constant and a global mutable flag.
 */
package com.jgoodies.bookfinder.theme;

import java.awt.Color;

public final class Theme {

    public static final Color orange = new Color(255, 142, 12);

    public static boolean enabled;
}
