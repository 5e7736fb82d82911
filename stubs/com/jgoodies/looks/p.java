package com.jgoodies.looks;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Stand-in for the look-and-feel library's obfuscated environment constants:
 * <code>A</code> is true on a low-resolution screen (below 120 dpi),
 * where the callers choose smaller sizes.
 */
public final class p {

    public static final boolean A = !GraphicsEnvironment.isHeadless()
            && Toolkit.getDefaultToolkit().getScreenResolution() < 120;

    private p() {
    }
}
