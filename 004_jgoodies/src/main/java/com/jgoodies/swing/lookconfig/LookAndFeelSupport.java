package com.jgoodies.swing.lookconfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.PlasticTheme;

/**
 * Reads and writes the look configurations in the preferences and lists
 * the look and feels supported on this platform.
 */
public final class LookAndFeelSupport
{

    /**
     * Key of the default look and feel's class name in this package's user preferences node.
     */
    private static final String LOOK_KEY = "lookAndFeelClass";

    private LookAndFeelSupport()
    {
        // Prevents instantiation
    }

    public static LookAndFeelConfigurations readConfigurations()
    {
        return LookAndFeelConfigurations.readConfigurations(getPreferences());
    }

    public static void writeConfigurations(LookAndFeelConfigurations configurations)
    {
        configurations.writeConfigurations(getPreferences());
    }

    /**
     * Returns the stored default configuration; Plastic if none has been stored.
     */
    public static LookAndFeelConfiguration getStoredLookConfiguration()
    {
        String className = getPreferences().get(LOOK_KEY, null);
        // With no stored name, or one not supported here, Plastic stays the choice.
        LookAndFeel lookAndFeel = new PlasticLookAndFeel();
        for (LookAndFeel each : getSupportedLookAndFeelInstances()) {
            // A later match replaces an earlier one, so the last match in the list wins.
            if (each.getClass().getName().equals(className)) {
                lookAndFeel = each;
            }
        }
        // The rest of the configuration is read for whichever look and feel was picked.
        return LookAndFeelConfiguration.readConfiguration(lookAndFeel, getPreferences());
    }

    public static void setStoredLookConfiguration(LookAndFeelConfiguration configuration)
    {
        // Only the class name is stored; the configuration's other settings are not written here.
        getPreferences().put(LOOK_KEY, configuration.getLookAndFeel().getClass().getName());
    }

    /**
     * Returns Plastic and the installed look and feels this platform supports.
     */
    public static Collection<LookAndFeel> getSupportedLookAndFeelInstances()
    {
        List<LookAndFeel> result = new ArrayList<LookAndFeel>();
        // Plastic always comes first, ahead of the installed look and feels.
        result.add(new PlasticLookAndFeel());
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            try {
                // Created by display name; one that is unsupported here is left out of the result.
                result.add(UIManager.createLookAndFeel(info.getName()));
            } catch (UnsupportedLookAndFeelException e) {
                // Not supported on this platform
            }
        }
        return result;
    }

    /**
     * Sets the configuration's theme if it has one and returns its look and feel.
     */
    public static LookAndFeel apply(LookAndFeelConfiguration configuration)
    {
        // instanceof is false for a null theme, and then the current Plastic theme stays set.
        if (configuration.getTheme() instanceof PlasticTheme) {
            PlasticLookAndFeel.setPlasticTheme((PlasticTheme) configuration.getTheme());
        }
        return configuration.getLookAndFeel();
    }

    private static Preferences getPreferences()
    {
        // One node per package, shared with every other class of this package.
        return Preferences.userNodeForPackage(LookAndFeelSupport.class);
    }
}
