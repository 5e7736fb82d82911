/*
 * Checks that a default look-and-feel configuration set through LookConfig is the one
 * LookAndFeelSupport reads back, and that it differs from the default that was in place before.
 * The original default is written back afterwards, so later runs read the same stored state.
 */
package com.jgoodies.swing.lookconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

import com.jgoodies.application.lookconfig.LookConfig;

public class LookAndFeelConfigurationsTest {

    @Test
    public void theChosenConfigurationIsStoredAndRestoredAtTheNextStart() {
        LookAndFeelConfigurations configurations = LookConfig.getLookConfigurations();
        LookAndFeelConfiguration before = configurations.getDefaultConfiguration();
        LookAndFeelConfiguration chosen = null;
        // The loop keeps the last Metal-based configuration that differs from the current default,
        // so storing it is a real change; when no such entry exists, chosen stays null.
        for (Object each : configurations.getConfigurations()) {
            LookAndFeelConfiguration cfg = (LookAndFeelConfiguration) each;
            if (cfg.getLookAndFeel() instanceof MetalLookAndFeel && !cfg.equals(before)) {
                chosen = cfg;
            }
        }
        configurations.setDefaultConfiguration(chosen);
        try {
            LookConfig.setLookConfigurations(configurations);

            LookAndFeelConfigurations restored = LookAndFeelSupport.readConfigurations();
            assertEquals(chosen, restored.getDefaultConfiguration());
            assertNotEquals(before, restored.getDefaultConfiguration());
        } finally {
            configurations.setDefaultConfiguration(before);
            LookAndFeelSupport.writeConfigurations(configurations);
        }
    }
}
