package com.jgoodies.uifextras.lookselect;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * When a UI's configuration panel is made visible we ensure that the selected
 * item in the configurations list and the themes list are scrolled into view.
 */
class ListVisibilityListener extends ComponentAdapter {
	final LookConfigurationPanel owner;

	ListVisibilityListener(LookConfigurationPanel owner) {
		this.owner = owner;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		LookConfigurationPanel.configurationListOf(owner).ensureIndexIsVisible(
				LookConfigurationPanel.configurationListOf(owner).getSelectedIndex());
		LookConfigurationPanel.themeListOf(owner).ensureIndexIsVisible(
				LookConfigurationPanel.themeListOf(owner).getSelectedIndex());
	}
}
