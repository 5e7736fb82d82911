package com.jgoodies.skeleton.tree2;

import com.jgoodies.common.bean.Bean;

import java.util.prefs.Preferences;

/**
 * A mutable model of tree preferences that represent custom tree settings. 
 * These settings are managed by the settings dialog and loaded from
 * or saved to Java's Preferences.
 *
 */
@SuppressWarnings("serial")
public final class TreePreferences extends Bean {

    private boolean expandSelectedPaths = true;
    private boolean collapseDeselectedPaths = false;

    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};


    // Accessing ************************************************************

    public boolean getCollapseDeselectedPaths() {
        return collapseDeselectedPaths;
    }


    public boolean getExpandSelectedPaths() {
        return expandSelectedPaths;
    }


    public void setCollapseDeselectedPaths(boolean newValue) {
        boolean oldValue = getCollapseDeselectedPaths();
        collapseDeselectedPaths = newValue;
        firePropertyChange(STRINGS[3], oldValue, newValue);
    }


    public void setExpandSelectedPaths(boolean newValue) {
        boolean oldValue = getExpandSelectedPaths();
        expandSelectedPaths = newValue;
        firePropertyChange(STRINGS[0], oldValue, newValue);
    }


    // Loading and Saving ***************************************************

    /**
     * Loads this preferences model from the given Preferences object. Uses
     * true and false as defaults for the "expand selected paths" and
     * "collapse deselected paths" properties.
     * 
     * @param prefs
     *            the node with the tree settings
     */
    void loadFrom(Preferences prefs) {
        setExpandSelectedPaths(prefs.getBoolean(STRINGS[1], true));
        setCollapseDeselectedPaths(prefs.getBoolean(STRINGS[2], false));
    }


    /**
     * Saves this model's current settings to the given
     * Preferences node.
     * 
     * @param prefs
     *            the node that shall store the settings
     */
    void saveTo(Preferences prefs) {
        prefs.putBoolean(STRINGS[1], getExpandSelectedPaths());
        prefs.putBoolean(STRINGS[2], getCollapseDeselectedPaths());
    }


    // Decodes the string table
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x21;
        }
        return chars;
    }


    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
