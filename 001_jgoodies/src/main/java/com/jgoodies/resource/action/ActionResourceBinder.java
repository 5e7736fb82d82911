package com.jgoodies.resource.action;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import com.jgoodies.common.swing.PlatformInfo;

// Configures Actions from the entries of a ResourceMap.
//
public final class ActionResourceBinder {
	
	private static boolean useSuffix = false;
	private static String suffix;

	// Must be initialized before the strings are decoded
	private static final char[] keys = { 'e', 7, 'O', '4', '^' };

    private static final String[] strings = {
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars(""))
    };


	static {
		if (PlatformInfo.isMacOs) {
			suffix = decodeString(decodeChars(""));
		} else if (PlatformInfo.isWindows) {
			suffix = decodeString(decodeChars(""));
		} else if (PlatformInfo.isUnix) {
			suffix = decodeString(decodeChars(""));
		} else if (PlatformInfo.isLinux) {
			suffix = decodeString(decodeChars(""));
		}
	}	

	public static void setUseSuffix(boolean b) {
		useSuffix = b;
	}
	

    public static void configureAction(Action action, ResourceMap resourceMap, String key) {
        
        // Text and Mnemonic

    	String textKey = key + "" + strings[10];
        String text = getStringResource(resourceMap, textKey, null);
        String mnemonicText = null;
        Integer mnemonicKey = null;
        Integer mnemonicIndex = null;
        int index = -1;
        if (text != null) {
            index = text.indexOf('&');
            mnemonicText = stripMnemonic(text, index);
            mnemonicKey = getMnemonicKey(text, index);
            mnemonicIndex = index;
        }

        // Short and long descriptions

        String descriptionKey = key + '.' + strings[4];
        String description = getStringResource(resourceMap, descriptionKey, null);
        String longDescriptionKey = key + '.' + strings[15];
        String longDescription = getStringResource(resourceMap, longDescriptionKey, null);

        // Small and large icons
        String smallIconKey = key + '.' + strings[9];
        Icon smallIcon = getSuffixedResource(resourceMap, smallIconKey, Icon.class, null);
        String largeIconKey = key + '.' + strings[11];
        Icon largeIcon = getSuffixedResource(resourceMap, largeIconKey, Icon.class, smallIcon);

        // Accelerator
  
        String acceleratorKey = key + '.' + strings[8];
        String acceleratorString = getStringResource(resourceMap, acceleratorKey, null);
        KeyStroke ks = toKeyStroke(key, acceleratorString);
           	

        // Validate and update the Action
        
        if ((mnemonicText == null) && (smallIcon == null)) {
            String missingTextKey = key + "" + strings[10];
            String missingIconKey = key + "" + strings[9];
            String bundleName = resourceMap.getBaseName();
            String message = strings[5] + bundleName + strings[2] + missingTextKey + strings[7] + missingIconKey;
            throw new MissingResourceException(message, bundleName, missingTextKey);
        }

        action.putValue(strings[0], mnemonicText);
        action.putValue(strings[14], description);
        action.putValue(strings[1], longDescription);
        action.putValue(strings[16], smallIcon);
        action.putValue(strings[13], largeIcon);
        action.putValue(strings[3], ks);
        action.putValue(strings[12], mnemonicIndex);
        if (mnemonicKey != null) {
            action.putValue(strings[6], mnemonicKey);
        }
        
    }

    /**
     * Deletes an ampersand '&' from the given Text to determine the
     * correct Action name.
     *
     * @param text    the text to use
     * @param index   the index in text where the & is located
     * @return the text without the &
     */
    private static String stripMnemonic(String text, int index) {
        return (index == -1)
                ? text
                : text.substring(0, index) + text.substring(index + 1);
    }


    /**
     * Answers the key to be used to determine the mnemonic index,
     * i.e. the character after the '&'.
     *
     * @param text    the text to use
     * @param index   the index in text where the & is located
     * @return Integer representing the Mnemonic character or null
     */
    private static Integer getMnemonicKey(String text, int index) {
        return (index == -1)
                ? (Integer) null
                : Integer.valueOf(Character.toUpperCase(text.charAt(index + 1)));
    }

    private static KeyStroke toKeyStroke(String name, String acceleratorString) {
        if (acceleratorString == null) {
            return null;
        }
        KeyStroke ks = KeyStroke.getKeyStroke(acceleratorString);
        if (ks == null) {
        	Logger logger = Logger.getLogger(strings[17]);
            logger.warning(strings[19] + name + strings[18] + acceleratorString);
        }
        return ks;
    }


    /**
     * Looks up and returns the String value with the specified key.
     * Returns the specified default value if no value has been specified.
     * 
     * @param resourceMap  ResourceMap used to look up the key-value pair
     * @param key  the lookup key
     * @param defaultValue the default value
     * @return the String value for key or defaultValue
     *         if none has been specified
     */
    private static String getStringResource(
    		ResourceMap resourceMap, 
    		String key,
            String defaultValue) {
        return getSuffixedResource(
        		resourceMap, 
        		key, 
        		String.class, 
        		defaultValue);
    }

    /**
     * Looks up and returns the value with the specified key
     * and, if {@code useSuffix} is set, the suffix.
     * Returns the specified default value if no value has been specified.
     * 
     * @param resourceMap  ResourceMap used to look up the key-value pair
     * @param key  the lookup key
     * @param resourceClass  the desired return type
     * @param defaultValue the default value
     * @return the value for key + suffix, else for key, or
     *         default value if no value is defined
     */
    private static <T> T getSuffixedResource(
    		ResourceMap resourceMap, 
    		String key,
    		Class<T> resourceClass, 
    		T defaultValue) {
        if (!useSuffix) {
            return getResource(resourceMap, key, resourceClass, defaultValue);
        }
        try {
            return resourceMap.getObject(key + suffix, resourceClass);
        } catch (MissingResourceException ex) {
            return getResource(resourceMap, key, resourceClass, defaultValue);
        }
    }

    /**
     * Looks up and returns the value with the specified key.
     * Returns the specified default value if no value has been specified.
     * 
     * @param resourceMap  ResourceMap used to look up the key-value pair
     * @param key  the lookup key
     * @param resourceClass  the desired return type
     * @param defaultValue the default value
     * @return the value for key or default value if no value
     *         is defined
     */
    private static <T> T getResource(
    		ResourceMap resourceMap, 
    		String key,
    		Class<T> resourceClass, 
    		T defaultValue) {
        try {
            return resourceMap.getObject(key, resourceClass);
        } catch (MissingResourceException ex) {
            return defaultValue;
        }
    }

	/* ******************************************************************************
	 * 						 Decoding strings behind the scenes
	 * ****************************************************************************** */
	private static char[] decodeChars(String s) {
		char[] temp = s.toCharArray();
		if(temp.length == 1) {
			temp[0] = (char) (temp[0] ^ '^');
		}
		return temp;
	}
	
	private static String decodeString(char[] input) {
		for (int i = 0, length = input.length; i < length; i++) {
			input[i] = (char) (input[i] ^ keys[i % 5]);
		}
		return new String(input).intern();
	}

}
