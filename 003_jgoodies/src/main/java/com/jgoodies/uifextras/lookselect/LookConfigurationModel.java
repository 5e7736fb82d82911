/*
 * Links the stored look configurations to two list selections: one for the configuration and one
 * for the themes of whichever configuration is selected. The configurations bean comes from
 * getLookConfigurations and sits in a bean adapter. That adapter's list and selected-item property
 * models feed the configuration selection. A second adapter uses the selected-configuration model
 * as its bean channel, so the theme list and theme selection follow the chosen configuration.
 * Handler objects are attached to both selections and to the external model. Package-level static
 * accessors let those handlers reach the private state, fire a change, save or reload.
 */
package com.jgoodies.uifextras.lookselect;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;

public final class LookConfigurationModel extends com.jgoodies.a.b.l {

	/**
	 * Observes the bean returned by getLookConfigurations; save and reload swap that bean, and the
	 * configuration selection follows because its holders come from this adapter.
	 */
	private final com.jgoodies.binding.beans.BeanAdapter configurationsModel;
	/**
	 * Its bean is whatever the selected-configuration model holds, so it changes target each time
	 * the configuration selection changes.
	 */
	private final com.jgoodies.binding.beans.BeanAdapter themesModel;
	private final com.jgoodies.binding.list.SelectionInList configurationSelection;
	private final com.jgoodies.binding.list.SelectionInList themeSelection;
	/**
	 * Kept in a field, unlike the configuration handler, so that themeListenerOf returns the same
	 * instance that was registered.
	 */
	private PropertyChangeListener themeListener;

	/**
	 * External value model; ModelChangeHandler is registered on it in bindListeners.
	 */
	private final ValueModel model;

	/**
	 * Property names used by this class, built once when the class loads through toCharBuffer and
	 * then decodeString.
	 */
	private static final String[] strings = { decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")) };

	public LookConfigurationModel(ValueModel model) {
		super();
		this.model = model;

		configurationsModel = new com.jgoodies.binding.beans.BeanAdapter(com.jgoodies.c.e.c
				.getLookConfigurations(), true);
		com.jgoodies.binding.beans.PropertyAdapter configurations = configurationsModel
				.getValueModel(strings[1]);
		com.jgoodies.binding.beans.PropertyAdapter selectedConfiguration = configurationsModel
				.getValueModel(strings[2]);
		configurationSelection = new com.jgoodies.binding.list.SelectionInList(configurations,
				selectedConfiguration);

		// The true flag asks the adapter to observe bean changes. Because the bean channel is a
		// value model, not a fixed bean, the themes and selected-theme models switch when a
		// different configuration is selected.
		themesModel = new com.jgoodies.binding.beans.BeanAdapter(selectedConfiguration, true);
		com.jgoodies.binding.beans.PropertyAdapter themes = themesModel.getValueModel(strings[4]);
		com.jgoodies.binding.beans.PropertyAdapter selectedTheme = themesModel.getValueModel(strings[3]);
		themeSelection = new com.jgoodies.binding.list.SelectionInList(themes, selectedTheme);
		// Must come after both selections are created, because bindListeners dereferences both of
		// them.
		bindListeners();

	}

	private void bindListeners() {
		getConfigurationSelection().addPropertyChangeListener(strings[0],
				new ConfigurationSelectionHandler(this));
		themeListener = new ThemeSelectionHandler(this);
		getThemeSelection().addPropertyChangeListener(strings[0], themeListener);
		model.addValueChangeListener(new ModelChangeHandler(this));
	}

	public com.jgoodies.binding.list.SelectionInList getConfigurationSelection() {
		return configurationSelection;
	}

	public com.jgoodies.binding.list.SelectionInList getThemeSelection() {
		return themeSelection;
	}

	public com.jgoodies.c.e.a_2 getSelectedConfiguration() {
		return (com.jgoodies.c.e.a_2) configurationSelection
				.getSelection();
	}

	/**
	 * The old value passed is null and the new value is the given configuration.
	 */
	private void fireConfigurationChanged(com.jgoodies.c.e.a_2 configuration) {
		a(strings[5], null, configuration);
	}

	/**
	 * Writes the adapter's current bean back through setLookConfigurations, then loads a fresh
	 * bean so that later edits work on what was stored.
	 */
	private void saveLookConfigurations() {
		com.jgoodies.c.e.c.setLookConfigurations((com.jgoodies.c.e.b) configurationsModel
				.getBean());
		configurationsModel.setBean(com.jgoodies.c.e.c
				.getLookConfigurations());
	}

	private void reloadLookConfigurations() {
		configurationsModel.setBean(com.jgoodies.c.e.c.getLookConfigurations());
	}

	// Access for the selection and model change handlers

	static PropertyChangeListener themeListenerOf(LookConfigurationModel lookModel) {
		return lookModel.themeListener;
	}

	static com.jgoodies.binding.list.SelectionInList themeSelectionOf(LookConfigurationModel lookModel) {
		return lookModel.themeSelection;
	}

	static com.jgoodies.binding.beans.BeanAdapter themesModelOf(LookConfigurationModel lookModel) {
		return lookModel.themesModel;
	}

	static void configurationChanged(LookConfigurationModel lookModel,
			com.jgoodies.c.e.a_2 configuration) {
		lookModel.fireConfigurationChanged(configuration);
	}

	static void save(LookConfigurationModel lookModel) {
		lookModel.saveLookConfigurations();
	}

	static void reload(LookConfigurationModel lookModel) {
		lookModel.reloadLookConfigurations();
	}

	/**
	 * Inverts a one-character input with a fixed key; longer inputs are returned unchanged before
	 * decodeString processes them.
	 */
	private static char[] toCharBuffer(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= '5';
		}
		return ret;
	}

	/**
	 * Applies an XOR to each character with a key that cycles every five positions, so an
	 * n-character input gives an n-character result, which is then interned.
	 */
	private static String decodeString(char[] cryptic) {
		for (int i = 0, n = cryptic.length; i < n; i++) {
			cryptic[i] ^= (char) ((i % 5) == 0 ? 'k' : (i % 5) == 1 ? 'a' : (i % 5) == 2 ? 'N' : (i % 5) == 3 ? 16 - 3
						: '5');
		}
		return new String(cryptic).intern();
	}

}
