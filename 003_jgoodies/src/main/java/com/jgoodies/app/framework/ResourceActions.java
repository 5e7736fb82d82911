package com.jgoodies.app.framework;

import com.jgoodies.resource.action.ResourceMap;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import com.jgoodies.desktop.SystemInfo;
import com.jgoodies.core.base.BaseObject;

/**
 * Offers a convenience method to configure an {@link javax.swing.Action}
 * using a {@code ResourceBundleWrapper}.
 *
 * @see javax.swing.Action
 */
public final class ResourceActions {

	/**
	 * Enables looking up a platform-suffixed key before the plain key.
	 * Defaults to false.
	 */
	private static boolean useSuffix = false;

	private static String suffix;

	static {
		if (SystemInfo.IS_WINDOWS) {
			suffix = decodeString(toXorChars(""));
		} else if (SystemInfo.IS_MAC) {
			suffix = decodeString(toXorChars(""));
		} else if (SystemInfo.IS_SWING_WINDOWS) {
			suffix = decodeString(toXorChars(""));
		} else if (SystemInfo.IS_LINUX) {
			suffix = decodeString(toXorChars(""));
		}
	}

	private final static String[] strings =
		{
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")) };

	// Public API *************************************************************

	/**
	 * Configures the specified action using resources from the given
	 * resource bundle. The resource keys are built from the action
	 * {@code key} and constant postfixes. An '&amp;' in the action text
	 * marks the mnemonic. At least the action text or an icon is required.
	 *
	 * @param action    the Action to be configured
	 * @param resources the resource bundle used to lookup the key
	 * @param key       name of this action
	 * @throws MissingResourceException if neither text nor icon is found
	 */
	public static void configure(final Action action, final ResourceMap resources,
			final String key) {

		final String actionText =
			getString(resources, key + "" + strings[11], null);

		// Parse the action text for the mnemonic and text.
		Integer mnemonicKey = null;
		Integer mnemonicIndex = null;
		String text = null;
		if (actionText != null) {

			final int ampIndex = actionText.indexOf('&');
			text = stripMnemonic(actionText, ampIndex);
			mnemonicKey = mnemonicKey(actionText, ampIndex);
			mnemonicIndex = ampIndex;
		}

		final String firstText =
			getString(resources, key + '.' + strings[12], null);
		final String secondText =
			getString(resources, key + '.' + strings[17], null);

		final Icon icon =
			lookupResource(resources, key + '.' + strings[14], Icon.class, null);
		final Icon otherIcon =
			lookupResource(resources, key + '.' + strings[15], Icon.class, icon);
		final KeyStroke keyStroke =
			parseKeyStroke(key, getString(resources, key + '.' + strings[16], null));

		if (text == null && icon == null) {
			final String textKey = key + "" + strings[11];
			final String iconKey = key + "" + strings[14];
			final String bundleName = resources.getBaseName();
			throw new MissingResourceException(
					strings[5] + bundleName + strings[9] + textKey + strings[13] + iconKey,
					bundleName, textKey);
		}

		action.putValue(strings[19], text);
		action.putValue(strings[8], firstText);
		action.putValue(strings[7], secondText);
		action.putValue(strings[10], icon);
		action.putValue(strings[6], otherIcon);
		action.putValue(strings[18], keyStroke);
		action.putValue(strings[4], mnemonicIndex);
		if (mnemonicKey != null) {
			action.putValue(strings[3], mnemonicKey);
		}

		if (Application.testMode)
			BaseObject.counter++;

	}

	// Helper Code ************************************************************

	/**
	 * Removes the mnemonic marker from the given action text.
	 *
	 * @param actionText     the action text to parse
	 * @param mnemonicMarker the index of the mnemonic marker in the action text
	 * @return the action text stripped from the mnemonic marker
	 */
	private static String stripMnemonic(final String actionText,
			final int mnemonicMarker) {
		return mnemonicMarker == -1 ? actionText : actionText.substring(0,
				mnemonicMarker)
				+ actionText.substring(mnemonicMarker + 1);
	}

	/**
	 * Extracts the mnemonic character from the given action text and
	 * returns its key code.
	 *
	 * @param actionText    the action text to parse
	 * @param mnemonicIndex the index of the mnemonic marker in the action text
	 * @return key code of the mnemonic key, or null if there is no marker
	 */
	private static Integer mnemonicKey(final String actionText,
			final int mnemonicIndex) {
		return mnemonicIndex == -1 ? null : Integer.valueOf(Character
				.toUpperCase(actionText.charAt(mnemonicIndex + 1)));
	}

	/**
	 * Parses the KeyStroke string and returns the corresponding KeyStroke;
	 * logs a warning if it cannot be parsed.
	 *
	 * @param key         the action key
	 * @param keyStrokeAs the text to parse
	 * @return the parsed key stroke, or null
	 */
	private static KeyStroke parseKeyStroke(final String key,
			final String keyStrokeAs) {
		if (keyStrokeAs == null)
			return null;

		final KeyStroke keyStroke = KeyStroke.getKeyStroke(keyStrokeAs);
		if (keyStroke == null)
			Logger.getLogger(strings[0]).warning(
					strings[1] + key + strings[2] + keyStrokeAs);
		return keyStroke;
	}

	// Helper Code ************************************************************

	/**
	 * Returns the string for the given key, or the default text if the key
	 * doesn't exist.
	 *
	 * @param resources   the resources to look up the value
	 * @param key         the key used to look up the value
	 * @param defaultText the value returned if the key doesn't exist
	 * @return the value for the given key or the default text
	 */
	private static String getString(final ResourceMap resources,
			final String key, final String defaultText) {
		return lookupResource(resources, key, String.class, defaultText);
	}

	private static <T> T lookupResource(final ResourceMap resources,
			final String key, final Class<T> type, final T defaultValue) {
		if (!useSuffix) {
			return lookupPlainResource(resources, key, type, defaultValue);
		}
		try {
			return resources.getObject(key + suffix, type);
		} catch (final MissingResourceException e) {
			return lookupPlainResource(resources, key, type, defaultValue);
		}
	}

	private static <T> T lookupPlainResource(final ResourceMap resources,
			final String key, final Class<T> type, final T defaultValue) {
		try {
			return resources.getObject(key, type);
		} catch (final MissingResourceException e) {
			return defaultValue;
		}
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 0x1a;
		return cs;
	}

	private static String decodeString(char[] cs) {
		int i = 0;
		for (char c : cs) {
			switch (i % 5) {
			case 0:
				cs[i] ^= 0x47;
				break;
			case 1:
				cs[i] ^= 0x3b;
				break;
			case 2:
				cs[i] ^= 0xe;
				break;
			case 3:
				cs[i] ^= 0x3d;
				break;
			default:
				cs[i] ^= 0x1a;
			}
			i++;
		}
		return new String(cs).intern();
	}
}
