package com.jgoodies.mac;

import com.jgoodies.core.util.Flags;
import com.jgoodies.common.swing.PlatformInfo;

import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;
import java.util.logging.Logger;

/**
 * Provides useful utility methods for integrating Java applications on Mac OSX.
 */
public final class MacActions {

	// Read by MacAppHandler when the application menu is used
	static ActionListener aboutListener;

	static ActionListener preferencesListener;

	static ActionListener quitListener;

	public static int registerCount;

	private static boolean available = false;

	private static final String[] strings = {
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")),
			decode(xorChars("")) };

	private MacActions() {
	}

	public static void setMenuProperty(String app) {
		try {
			System.setProperty(strings[0], app);
		} catch (AccessControlException e) {
			Logger.getLogger(MacActions.class.getName()).warning(strings[1]);
		}
	}

	public synchronized static boolean setListeners(
			ActionListener aboutListener, ActionListener preferencesListener,
			ActionListener quitListener) {
		int c = registerCount;
		// If nothing is passed, skip all.
		if (aboutListener == null && preferencesListener == null
				&& quitListener == null)
			return false;

		MacActions.aboutListener = aboutListener;
		MacActions.preferencesListener = preferencesListener;
		MacActions.quitListener = quitListener;

		available = enableMacSupport();
		boolean b = available;
		if (Flags.COUNTER2) {
			c++;
			registerCount = c;
		}

		return b;
	}

	public static boolean hasAboutListener() {
		return available && aboutListener != null;
	}

	public static boolean hasPreferencesListener() {
		return available && preferencesListener != null;
	}

	public static boolean hasQuitListener() {
		return available && quitListener != null;
	}

	private static boolean enableMacSupport() {
		if (!PlatformInfo.isMacOs)
			return false;
		Class clazz;
		try {
			clazz = Class.forName(strings[4]);
		} catch (ClassNotFoundException e) {
			System.err.println(strings[3]);
			return false;
		}
		Class[] argClasses = {};
		Object[] args = {};
		try {
			Method method = clazz.getDeclaredMethod(strings[2], argClasses);
			method.invoke(clazz, args);
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		}
		return true;
	}

	// JGoodies String decoder
	private static char[] xorChars(String string) {
		return xorChars(string, 81);
	}

	private static char[] xorChars(String string, int key) {
		final char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= key;
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0, len = chars.length; i < len; i++)
			chars[i] ^= "{\u000f\u0019@q".charAt(i % 5);
		return new String(chars).intern();
	}
}
