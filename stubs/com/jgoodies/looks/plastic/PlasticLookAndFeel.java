package com.jgoodies.looks.plastic;

import java.util.Collections;
import java.util.List;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in for the look-and-feel library's themed look: the JDK's Metal look
 * and feel, whose current Metal theme is the chosen theme.
 */
public class PlasticLookAndFeel extends MetalLookAndFeel {

    /**
     * Only one theme here; the library installs many.
     */
    private static final List<PlasticTheme> installedThemes =
            Collections.singletonList(new PlasticTheme());

    private static PlasticTheme plasticTheme = installedThemes.get(0);

    public static List<PlasticTheme> getInstalledThemes() {
        return installedThemes;
    }

    public static PlasticTheme getPlasticTheme() {
        return plasticTheme;
    }

    public static void setPlasticTheme(PlasticTheme theme) {
        plasticTheme = theme;
        setCurrentTheme(theme);
    }

    /** Tells this look from the plain Metal look in lists and stored settings. */
    @Override
    public String getName() {
        return "Themed Metal";
    }

    @Override
    protected void createDefaultTheme() {
        setCurrentTheme(plasticTheme);
    }
}
