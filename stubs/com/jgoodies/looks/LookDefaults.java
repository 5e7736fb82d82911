package com.jgoodies.looks;

import javax.swing.LookAndFeel;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;

/**
 * Stand-in for the look-and-feel library's defaults: the default theme of a look,
 * the first installed theme of the Metal-based stand-in look, none for other looks.
 */
public final class LookDefaults {

    private LookDefaults() {
    }

    public static Object getDefaultTheme(LookAndFeel lookAndFeel) {
        return lookAndFeel instanceof PlasticLookAndFeel
                ? PlasticLookAndFeel.getInstalledThemes().get(0)
                : null;
    }
}
