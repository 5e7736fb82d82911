package com.jgoodies.c.d;

import java.awt.ComponentOrientation;
import java.util.Locale;

/**
 * Stand-in for the form-layout library's layout style (004's obfuscated name):
 * <code>c()</code> returns the current style; <code>s()</code> tells whether
 * buttons go left to right, which follows the orientation of the default locale.
 */
public final class e {

    private static final e CURRENT = new e();

    private e() {
    }

    public static e c() {
        return CURRENT;
    }

    /**
     * Follows the default locale here; the library's style follows the platform's look.
     */
    public boolean s() {
        return ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
    }
}
