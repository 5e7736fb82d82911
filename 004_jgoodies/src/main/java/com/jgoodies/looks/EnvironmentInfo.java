package com.jgoodies.looks;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Provides environment information read from system properties and the
 * AWT toolkit.
 */
public final class EnvironmentInfo {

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
	};


	// Prefix checks on system property values *****************************

	private static final String firstPropertyValue =
		getSystemPropertySafely(decodeString(decodeChars("")));

	private static final String secondPropertyValue =
		getSystemPropertySafely(decodeString(decodeChars("")));

	/**
	 * True if the first property value starts with either of two prefixes.
	 */
	public static final boolean firstPropertyFirstMatch =
		startsWithValue(firstPropertyValue, decodeString(decodeChars(""))) == true
			|| startsWithValue(firstPropertyValue, decodeString(decodeChars(""))) == true;

	public static final boolean firstPropertySecondMatch =
		startsWithValue(firstPropertyValue, decodeString(decodeChars(""))) == true;

	public static final boolean firstPropertyThirdMatch =
		startsWithValue(firstPropertyValue, decodeString(decodeChars(""))) == true;

	public static final boolean firstPropertyFourthMatch =
		startsWithValue(firstPropertyValue, decodeString(decodeChars(""))) == true;

	public static final boolean firstPropertyFifthMatch =
		startsWithValue(firstPropertyValue, decodeString(decodeChars(""))) == true;

	/**
	 * True if {@link #firstPropertyFourthMatch} holds and the second
	 * property value starts with the expected prefix.
	 */
	public static final boolean secondPropertyMatch =
		firstPropertyFourthMatch == true
			&& startsWithValue(secondPropertyValue, decodeString(decodeChars(""))) == true;

	private static final String thirdPropertyValue =
		getSystemPropertySafely(decodeString(decodeChars("")));

	public static final boolean thirdPropertyFirstMatch =
		startsWithValue(thirdPropertyValue, decodeString(decodeChars(""))) == true;

	public static final boolean thirdPropertySecondMatch =
		startsWithValue(thirdPropertyValue, decodeString(decodeChars(""))) == true;

	/**
	 * Negation of {@link #thirdPropertyFirstMatch}.
	 */
	public static final boolean thirdPropertyNoFirstMatch =
		!thirdPropertyFirstMatch;

	public static final boolean lowResolution = isLowResolutionScreen();

	/**
	 * When set, alters the control flow of several helpers in this package.
	 */
	public static boolean bypassFlag;

	private EnvironmentInfo() {
		// Override default constructor; prevents instantiability
	}


	// Public Behavior ***************************************************

	/**
	 * Returns a <code>Properties</code> object that contains the JVM properties
	 * as returned by <code>System.getProperties()</code> and some environment
	 * specific information from <code>Toolkit</code>, <code>Runtime</code>,
	 * and <code>UIManager</code>, for example information about the screen 
	 * resolution, color model, heap memory usage.
	 * 
	 * @return a <code>Properties</code> object with both JVM and environmental information.
	 */
	public static Properties getEnvironmentProperties() {
		Properties rv = (Properties)System.getProperties().clone();
		addEnvironmentProperties(rv);
		return rv;
	}


	// Helper Code ********************************************************

	private static String getSystemPropertySafely(String propertyName) {
		try {
			return System.getProperty(propertyName);
		} catch (SecurityException e) {
			Logger.getLogger(EnvironmentInfo.class.getName()).warning(strings[9] + propertyName + "");
			return EMPTY_STRING;
		}
	}
	
	/**
	 * Requires that UIManager has been initialized by the current look&feel.
	 */
	private static void addEnvironmentProperties(Properties properties) {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		properties.put(strings[4], Integer.valueOf(toolkit.getScreenResolution()).toString());
		Dimension screenSize = toolkit.getScreenSize();
		properties.put(strings[5], screenSize.width + strings[8] + screenSize.height);
		properties.put(strings[2], toolkit.getColorModel().getClass().getName());
		properties.put(strings[1], UIManager.getLookAndFeel().getID());
		properties.put(strings[7], UIManager.getLookAndFeel().getName());
		long free = Runtime.getRuntime().freeMemory();
		long total = Runtime.getRuntime().totalMemory();
		long used = total - free;
		NumberFormat format = NumberFormat.getNumberInstance();
		properties.put(strings[0], format.format(used));
		properties.put(strings[6], format.format(free));
		properties.put(strings[3], format.format(total));
	}
	
	
	private static boolean startsWithValue(String base, String value) {
		return base != null && base.startsWith(value);
	}
	
	/**
	 * Checks and answers whether a low-resolution screen has been detected,
	 * based on Toolkit.getScreenResolution().
	 * 
	 * @return true for low, false for high resolution 
	 */
	private static boolean isLowResolutionScreen() {
		try {
			return Toolkit.getDefaultToolkit().getScreenResolution() < 120;
		} catch (HeadlessException e) {
			// Headless: treated as low resolution
			return true;
		}
	}

	private static final String EMPTY_STRING = "";

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x14;
		}
		return chars;
	}

	private static String decodeString(char[] cs) {
		int _i = 0;
		for (int nochar = cs.length; nochar > _i; _i++) {
			char noname = cs[_i];
			switch (_i % 5) {
			case 1:
				noname ^= 0x78;
				break;
			case 2:
				noname ^= 0x27;
				break;
			case 3:
				noname ^= 0x50;
				break;
			case 0:
				noname ^= 0x4c;
				break;
			default:
				noname ^= 0x14;
			}
			cs[_i] = noname;
		}
		return new String(cs).intern();
	}
}
