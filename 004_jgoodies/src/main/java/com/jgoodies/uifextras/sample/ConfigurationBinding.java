/*
 * Links the value model it is given with the global look configurations through bean adapters. One
 * adapter wraps the configurations bean and feeds a selection-in-list over two of its properties.
 * A second adapter uses that selection model as its bean channel, so it follows whichever
 * configuration is selected, and feeds a theme selection-in-list. Listeners attached at the end of
 * construction react to changes in either selection and in the model, reaching private state
 * through the static accessors. applyLookConfigurations writes the adapted bean back and re-reads
 * it, while refreshLookConfigurations only re-reads it.
 */
package com.jgoodies.uifextras.sample;

import com.jgoodies.b.b.i;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

import com.jgoodies.application.lookconfig.LookConfig;
import com.jgoodies.swing.lookconfig.LookAndFeelConfiguration;
import com.jgoodies.swing.lookconfig.LookAndFeelConfigurations;

import java.beans.PropertyChangeListener;

/**
 * A binding between this sample's model, the LAF configurations and Themes.
 * 
 *
 */
public final class ConfigurationBinding extends i {
	
	
	/**
	 * Changes to this model are handled by the ToggleListener attached in attachListeners.
	 */
	private final ValueModel model;
    private final BeanAdapter  configurations;
    private final BeanAdapter  themeModel;
    private final com.jgoodies.binding.list.SelectionInList  configurationSelection;
    private final com.jgoodies.binding.list.SelectionInList  themeSelection;
	/**
	 * Held in a field so the themeListener accessor can hand this same instance to the other
	 * handlers.
	 */
	private PropertyChangeListener themeListener;
	private static final String[] strings = { decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")) };

	public ConfigurationBinding(ValueModel model) {
		this.model = model;
        // The second argument asks the adapter to observe bound property changes of the
        // configurations bean.
        this.configurations = new BeanAdapter<>(
        		LookConfig.getLookConfigurations(), true);
        PropertyAdapter listModel    = configurations.getValueModel(strings[0]);
        PropertyAdapter selectionModel = configurations.getValueModel(strings[1]);
        configurationSelection = new com.jgoodies.binding.list.SelectionInList<>(listModel, selectionModel);
        // Built on selectionModel rather than on a fixed bean, so replacing the selected
        // configuration swaps the bean whose theme properties are adapted.
        themeModel = new BeanAdapter<>(selectionModel, true);
        PropertyAdapter themeListModel        = themeModel.getValueModel(strings[3]);
        PropertyAdapter         themeSelectionModel      = themeModel.getValueModel(strings[2]);
        themeSelection = new com.jgoodies.binding.list.SelectionInList<>(themeListModel, themeSelectionModel);
        // Called last, after both selections and the theme adapter exist, since the listeners work
        // on all of them.
        attachListeners();    
	}
	
	private void attachListeners() {		
		// Both selections are observed under the same property name, strings[5].
		getConfigurationSelection().addPropertyChangeListener(
				strings[5], new ModelSelectionListener(this));
		themeListener = new ThemeSelectionHandler(this, null);
		getThemeSelection().addPropertyChangeListener(strings[5], themeListener);
		model.addValueChangeListener(new ToggleListener(this));
	}

    public com.jgoodies.binding.list.SelectionInList getConfigurationSelection() {
        return configurationSelection;
    }
    
    public com.jgoodies.binding.list.SelectionInList getThemeSelection() {
        return themeSelection;
    }

	public LookAndFeelConfiguration getSelectedConfiguration() {
		return (LookAndFeelConfiguration) configurationSelection
				.getSelection();
	}

    private void fireSelectedConfiguration(LookAndFeelConfiguration value) {        
        a(strings[4], null, value);
    }

    /**
     * Re-reads after writing so that the adapter holds whatever the getter returns afterwards,
     * even if that is a different object from the one just set.
     */
    private void applyLookConfigurations() {
        LookConfig.setLookConfigurations(
                (LookAndFeelConfigurations) configurations.getBean());
        configurations.setBean(
                LookConfig.getLookConfigurations());
    }

    /**
     * Points the adapter at the current global configurations without writing anything back.
     */
    private void refreshLookConfigurations() {
        configurations.setBean(
                LookConfig.getLookConfigurations());
    }

    // Accessors for the listeners
    static PropertyChangeListener themeListener(ConfigurationBinding binding) {
        return binding.themeListener;
    }

    static com.jgoodies.binding.list.SelectionInList themeSelection(ConfigurationBinding binding) {
        return binding.themeSelection;
    }

    static BeanAdapter themeModel(ConfigurationBinding binding) {
        return binding.themeModel;
    }

    static void fireSelectedConfiguration(ConfigurationBinding binding, LookAndFeelConfiguration value) {
        binding.fireSelectedConfiguration(value);
    }

    static void applyLookConfigurations(ConfigurationBinding binding) {
        binding.applyLookConfigurations();
    }

    static void refreshLookConfigurations(ConfigurationBinding binding) {
        binding.refreshLookConfigurations();
    }

    /**
     * Only a one-character string is XORed with 0x19 here; other strings go to decrypt unchanged.
     */
    private static char[] toChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length == 1) {
			ca[0] ^= 0x19;
		}
		return ca;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5 and interns the result.
	 */
	private static String decrypt(char[] encrypted) {
		char[] ca = encrypted;
		for (int i = 0, m = ca.length; i < m; i++) {
			char base = ca[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x1a;
				break;
			case 1:
				key = 0x49;
				break;
			case 2:
				key = 0x43;
				break;
			case 3:
				key = 0x70;
				break;
			default:
				key = 0x19;
			}
			ca[i] = (char) (base ^ key);
		}
		return new String(ca).intern();
	}

}
