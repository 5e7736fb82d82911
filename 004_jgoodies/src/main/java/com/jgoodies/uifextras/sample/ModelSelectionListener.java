package com.jgoodies.uifextras.sample;

import com.jgoodies.swing.lookconfig.LookAndFeelConfiguration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to a change of the configuration selection and updates the theme
 * model accordingly. The theme listener is detached while the theme model
 * is updated. Finally the new configuration is passed to the owner.
 */
class ModelSelectionListener implements PropertyChangeListener {
    final ConfigurationBinding owner;
    private final static String beanProperty = decode(toChars(""));

    ModelSelectionListener(ConfigurationBinding owner) {
        super();
        this.owner = owner;
    }

    /**
     * Updates the theme model and passes the new configuration to the owner.
     */
    public void propertyChange(PropertyChangeEvent e) {
        LookAndFeelConfiguration configuration = (LookAndFeelConfiguration) e.getNewValue();
        ConfigurationBinding.themeSelection(owner).removePropertyChangeListener(beanProperty, ConfigurationBinding.themeListener(owner));
        ConfigurationBinding.themeModel(owner).setBean(configuration);
        ConfigurationBinding.themeSelection(owner).addPropertyChangeListener(beanProperty, ConfigurationBinding.themeListener(owner));
        ConfigurationBinding.fireSelectedConfiguration(owner, configuration);
    }
    
    // String Decoding ======================================================
    
    /**
     * Returns the characters of an encoded string; a single character
     * is XORed with the last key value.
     */
    private static char[] toChars(String s) {
        char[] obscureChars = s.toCharArray();
        if (obscureChars.length == 1)
            obscureChars[0] = (char) (obscureChars[0] ^ 0x49);
        return obscureChars;
    }
    
    /**
     * Decodes the given characters with a repeating five-value XOR key.
     */
    private static String decode(char[] obscureChars) {
        int saltMod;
        for (int i = 0, length; i < (length = obscureChars.length); i++) {
            switch (i % 5) {
            case 0:
                saltMod = 0x45;
                break;
            case 1:
                saltMod = 0x22;
                break;
            case 2:
                saltMod = 0x36;
                break;
            case 3:
                saltMod = 0x7e;
                break;
            default:
                saltMod = 0x49;
            }
            obscureChars[i] = (char) (obscureChars[i] ^ saltMod);
        }
        
        return new String(obscureChars).intern();
    }
}
