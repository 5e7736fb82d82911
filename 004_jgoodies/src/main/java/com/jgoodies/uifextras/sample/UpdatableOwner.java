package com.jgoodies.uifextras.sample;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * When the theme selector panel is made visible, the selected items
 * of the configuration list and the theme list are scrolled into view.
 */
class UpdatableOwner extends ComponentAdapter {

    final ThemeSelectorPanel owner;

    UpdatableOwner(ThemeSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        // Runs on every showing; with no selection the index is -1 and JList does not scroll.
        ThemeSelectorPanel.getConfigurationList(owner).ensureIndexIsVisible(
                ThemeSelectorPanel.getConfigurationList(owner).getSelectedIndex());
        ThemeSelectorPanel.getThemeList(owner).ensureIndexIsVisible(
                ThemeSelectorPanel.getThemeList(owner).getSelectedIndex());
    }
}
