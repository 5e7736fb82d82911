package com.jgoodies.application.core;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.base.internal.BaseController;

/**
 * Helps to bind properties of an {@link Action} from resources. Keys are
 * derived from the name of the action, strings are the values. The actual
 * value type depends on the property.
 *
 * Mnemonics are marked by a preceding ampersand ('&amp;').
 */
public final class ActionBinder
{

    /**
     * Binds properties of the given action with the resources found for
     * the given action name.
     *
     * @param action the action that shall be bound with resource values
     * @param resourceLocator the locator used to look up the resources
     * @param actionName a name that is used as key prefix in a ResourceLocator
     * @throws MissingResourceException if neither a text nor a small icon is found
     */
    public static void bindAction(Action action, ResourceLocator resourceLocator, String actionName)
    {
        final int controlFlag = Application.stopFlag;
        final String actionText = getString(resourceLocator, actionName + "" + STRINGS[11], null);
        String actionTextStripped = null;
        Integer actionMnemonic = null;
        Integer mnemonicIndex = null;
        if (actionText != null) {
            mnemonicIndex = Integer.valueOf(actionText.indexOf('&'));
            actionTextStripped = stripMnemonic(actionText, mnemonicIndex.intValue());
            actionMnemonic = mnemonicAt(actionText, mnemonicIndex.intValue());
        }

        final String shortDescription = getString(resourceLocator, actionName + '.' + STRINGS[10], null);
        final String longDescription = getString(resourceLocator, actionName + '.' + STRINGS[16], null);
        final Icon smallIcon = (Icon) getValue(resourceLocator, actionName + '.' + STRINGS[19], Icon.class, null);
        Icon largeIcon = (Icon) getValue(resourceLocator, actionName + '.' + STRINGS[12], Icon.class, smallIcon);
        final String acceleratorString = getString(resourceLocator, actionName + '.' + STRINGS[8], null);
        final KeyStroke acceleratorKeyStroke = keyStrokeFor(actionName, acceleratorString);

        if (actionTextStripped == null && smallIcon == null) {
            final String key1 = actionName + "" + STRINGS[11];
            final String key2 = actionName + "" + STRINGS[19];
            final String baseName = resourceLocator.getBaseName();
            throw new MissingResourceException(STRINGS[5] + baseName
                    + STRINGS[18] + key1
                    + STRINGS[13] + key2, baseName, key1);
        }

        action.putValue(STRINGS[7], actionTextStripped);
        action.putValue(STRINGS[15], shortDescription);
        action.putValue(STRINGS[6], longDescription);
        action.putValue(STRINGS[14], smallIcon);
        action.putValue(STRINGS[3], largeIcon);
        action.putValue(STRINGS[17], acceleratorKeyStroke);
        action.putValue(STRINGS[4], mnemonicIndex);
        if (actionMnemonic != null) {
            action.putValue(STRINGS[9], actionMnemonic);
        }
        if (controlFlag != 0) {
            BaseController.counter++;
        }
    }

    /**
     * Removes the mnemonic marker at the given index from the text.
     *
     * @param text   a string that may contain a mnemonic symbol
     * @param index  the index of the mnemonic symbol, or -1 if there is none
     * @return       the text without the marker, or the text itself if the index is -1
     */
    private static String stripMnemonic(final String text, final int index)
    {
        return index == -1 ? text : text.substring(0, index) + text.substring(index + 1);
    }

    /**
     * Answers the upper case character that follows the mnemonic marker.
     *
     * @param text a string that may contain an mnemmonic symbol
     * @param index the index of the mnemonic marker, or -1 if there is none
     * @return an Integer that represents the mnemmonic or null if the index is -1
     */
    private static Integer mnemonicAt(final String text, final int index)
    {
        if (index == -1) {
            return null;
        }
        final char mnemonicChar = text.charAt(index + 1);
        return Integer.valueOf(Character.toUpperCase(mnemonicChar));
    }

    /**
     * Parses the given text and answers a KeyStroke or null if the text is null.
     * Logs a warning if the text cannot be parsed.
     *
     * @param actionName the basis of the property key
     * @param acceleratorText a text that shall be parsed and converted into a KeyStroke
     * @return the accelerator key stroke parsed from the given string
     */
    private static KeyStroke keyStrokeFor(final String actionName, final String acceleratorText)
    {
        if (acceleratorText == null) {
            return null;
        }

        KeyStroke keyStroke = KeyStroke.getKeyStroke(acceleratorText);
        if (keyStroke == null) {
            Logger.getLogger(STRINGS[2]).warning(STRINGS[1]
                    + actionName + STRINGS[0] + acceleratorText);
        }
        return keyStroke;
    }

    /**
     * Obtains and answers a string for the specified key. Answers the given
     * default value if a matching resource can't be found.
     *
     * @param resourceLocator resource locator
     * @param key           the key of the string to look for
     * @param defaultValue  the value returned if no resource could be found
     * @return the string registered for the given key
     *     or the specified default value if the resource can't be found
     */
    private static String getString(ResourceLocator resourceLocator, final String key, final String defaultValue)
    {
        return (String) getValue(resourceLocator, key, String.class, defaultValue);
    }

    /**
     * Obtains and answers a resource object for the specified key. Answers the
     * given default value if a matching resource can't be found. If platform
     * specific keys are enabled, the key with the platform suffix is tried first.
     *
     * @param resourceLocator  resource locator
     * @param key           the key of the resource to look for
     * @param defaultValue  the value returned if no resource could be found
     * @return the resource registered for the given key
     *     or the specified default value if the resource can't be found
     */
    private static <T> T getValue(ResourceLocator resourceLocator, final String key, final Class<T> type, final T defaultValue)
    {
        if (!usePlatformSuffix) {
            return getDirectValue(resourceLocator, key, type, defaultValue);
        }

        try {
            return resourceLocator.getValue(key + platformSuffix, type);
        } catch (final MissingResourceException e) {
            // Swallow exception and check for the unqualified key
        }

        return getDirectValue(resourceLocator, key, type, defaultValue);
    }

    /**
     * Obtains and answers a resource object for the specified key. Answers the
     * given default value if a matching resource can't be found.
     *
     * @param resourceLocator  resource locator
     * @param key           the key of the resource to look for
     * @param defaultValue  the value returned if no resource could be found
     * @return the resource registered for the given key
     *     or the specified default value if the resource can't be found
     */
    private static <T> T getDirectValue(ResourceLocator resourceLocator, final String key, final Class<T> type, final T defaultValue)
    {
        try {
            return resourceLocator.getValue(key, type);
        } catch (final MissingResourceException e) {
            return defaultValue;
        }
    }

    // Helper Code ************************************************************

    private static char[] toXorChars(final String original)
    {
        final char[] chars = original.toCharArray();
        if (1 == chars.length) {
            chars[0] ^= 'N';
        }
        return chars;
    }

    private static String xorDecode(final char[] chars)
    {
        for (int i = 0, limit = chars.length; limit > i; i++) {
            final int mask;
            switch (i % 5) {
            case  0:
                mask = 'h';
                break;

            case  1:
                mask = ']';
                break;

            case  2:
                mask = '[';
                break;

            case  3:
                mask = '&';
                break;

            default:
                mask = 'N';
                break;
            }
            chars[i] ^= mask;
        }
        return (new String(chars)).intern();
    }

    private static boolean usePlatformSuffix;
    private static String platformSuffix;

    static {
        usePlatformSuffix = false;
        if (EnvironmentInfo.firstPropertyFirstMatch) {
            platformSuffix = xorDecode(toXorChars(""));
        } else if (EnvironmentInfo.firstPropertySecondMatch) {
            platformSuffix = xorDecode(toXorChars(""));
        } else if (EnvironmentInfo.firstPropertyFourthMatch) {
            platformSuffix = xorDecode(toXorChars(""));
        } else if (EnvironmentInfo.firstPropertyThirdMatch) {
            platformSuffix = xorDecode(toXorChars(""));
        }
    }

    private static final String[] STRINGS = {
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
    };
}
