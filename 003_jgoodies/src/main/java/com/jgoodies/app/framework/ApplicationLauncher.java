package com.jgoodies.app.framework;

import java.util.logging.Level;

/**
 * Instantiates the given Application class and launches it
 * with the given command-line arguments.
 */
final class ApplicationLauncher implements Runnable {

	final Class applicationClass;
	final String[] arguments;

	/**
	 * Constructs an ApplicationLauncher for the given class
	 * and command-line arguments.
	 *
     * @param applicationClass the application class to be launched
     * @param arguments        the application's command line arguments
     */
	ApplicationLauncher(Class applicationClass, String[] arguments) {
		this.applicationClass = applicationClass;
		this.arguments = arguments;
	}

	public void run() {
		Application instance = null;
		try {
			instance = (Application) applicationClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			Application.getLogger().log(Level.SEVERE, strings[2] + applicationClass, e);
			return;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Application.getLogger().log(Level.SEVERE, strings[0] + applicationClass, e);
			return;
		}
		try {
			ApplicationContext.getInstance().setApplication(instance);
			instance.launch(arguments);
		} catch (Exception e) {
			Application.getLogger().log(Level.SEVERE, strings[1] + applicationClass, e);
		}
	}

	private static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static char[] toXorChars(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x1d);
		}
		return chars;
	}

	private static String decode(char[] chars) {
		int n = chars.length;
		for (int i = 0; i < n; i++) {
			switch (i % 5) {
				case 0:
					chars[i] = (char) (chars[i] ^ 'i');
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 'd');
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ '=');
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 'G');
					break;
				default:
					chars[i] = (char) (chars[i] ^ 0x1d);
					break;
			}
		}
		return new String(chars).intern();
	}

}
