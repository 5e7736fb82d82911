package com.jgoodies.uifextras.sample;

import com.jgoodies.swing.lookconfig.LookAndFeelConfiguration;
import com.jgoodies.looks.plastic.PlasticTheme;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to a change of the selected look&feel configuration.
 * It checks if the configuration has themes
 * and enables or disables the theme selector accordingly. 
 * Then it passes the look&feel and theme to the theme preview panel.
 * Is assumed to listen to a property with values of type
 * LookAndFeelConfiguration.<p>
 * 
 * @see LookAndFeelConfiguration
 */
class ThemePreviewListener implements PropertyChangeListener {
    final ThemeSelectorPanel owner;

    ThemePreviewListener(ThemeSelectorPanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * Scrolls the theme list to its selection, enables or disables it and
     * updates the look&feel and theme of the preview panel.
     * 
     * @param	e	the property change event
     */
    public void propertyChange(PropertyChangeEvent e) {
        LookAndFeelConfiguration configuration = (LookAndFeelConfiguration) e.getNewValue();
        boolean enableThemes = !configuration.getThemes().isEmpty();
        ThemeSelectorPanel.getThemeList(owner).ensureIndexIsVisible(ThemeSelectorPanel.getThemeList(owner).getSelectedIndex());
        ThemeSelectorPanel.getThemeList(owner).setEnabled(enableThemes);
        ThemeSelectorPanel.getPreview(owner).applyLookAndFeel(configuration.getLookAndFeel(),
                (PlasticTheme) configuration.getTheme());
    }
}
