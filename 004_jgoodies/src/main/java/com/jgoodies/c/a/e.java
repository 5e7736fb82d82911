package com.jgoodies.c.a;

import javax.swing.JPanel;

/**
 *  A base class for form builders that checks a system property
 *  once when the class is loaded.
 */
public abstract class e extends d {
	private static boolean g;

	private static final String[] z = {
		z(z("")),
		z(z("")),
	};

	static {
		g = r();
	}

    protected e(com.jgoodies.c.c.h layout, JPanel panel) {
		super(layout, panel);
	}

	private static boolean r() {
		try {
			String value = System.getProperty(z[0]);
			return z[1].equalsIgnoreCase(value);
		} catch (SecurityException ex) {
			return false;
		}
	}

	// String Constants *****************************************************

	private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x2a;
		return chars;
	}

	/** Reverses the masking of the string constants. */
	private static String z(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 121;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 45;
					break;
				default:
					key = 42;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
