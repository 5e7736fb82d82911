package com.jgoodies.application.lookconfig;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import com.jgoodies.swing.lookconfig.LookAndFeelConfigurations;
import com.jgoodies.swing.lookconfig.LookAndFeelSupport;

/**
 * Sets the look and feel of the stored look configuration at startup
 * and holds the look configurations the preferences edit.
 */
public final class LookConfig
{

    /**
     * Read lazily on first access and replaced by setLookConfigurations; callers only ever get
     * clones of it.
     */
    private static LookAndFeelConfigurations configurations;

    private LookConfig()
    {
        // Prevents instantiation
    }

    /**
     * Reads the stored look configurations and sets the default one's look and feel.
     */
    public static void setup()
    {
        try {
            // An unsupported look and feel is only logged, so startup goes on with the current
            // one.
            UIManager.setLookAndFeel(LookAndFeelSupport.apply(getLookConfigurations().getDefaultConfiguration()));
        } catch (UnsupportedLookAndFeelException e) {
            Logger.getLogger(LookConfig.class.getName()).log(Level.WARNING, e.getMessage(), e);
        }
    }

    /**
     * Returns a copy of the look configurations to be edited.
     */
    public static LookAndFeelConfigurations getLookConfigurations()
    {
        if (configurations == null) {
            configurations = LookAndFeelSupport.readConfigurations();
        }
        // The clone keeps the preferences' edits away from the held configurations until they are
        // set.
        return (LookAndFeelConfigurations) configurations.clone();
    }

    /**
     * Stores the given configurations, sets the default one's look and feel
     * and updates the open windows.
     */
    public static void setLookConfigurations(LookAndFeelConfigurations newConfigurations)
    {
        // The caller's object is held as given; it must be stored before setup(), which reads it
        // back through getLookConfigurations.
        configurations = newConfigurations;
        LookAndFeelSupport.writeConfigurations(newConfigurations);
        setup();
        // Open windows keep their old UI delegates until their component trees are updated.
        for (Window window : Window.getWindows()) {
            SwingUtilities.updateComponentTreeUI(window);
        }
    }
}
