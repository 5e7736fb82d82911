package com.jgoodies.swing.util;

import com.jgoodies.d.i.e;

/**
 * Answers questions about the look and feel environment the texts are shown in.
 */
public final class Environment
{

    private Environment()
    {
        // Prevents instantiation
    }

    /**
     * Checks and answers whether texts use the secondary font,
     * that is, whether the Windows look and feel is in use.
     */
    public static boolean useSecondaryFont()
    {
        return e.d();
    }
}
