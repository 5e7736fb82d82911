/*
 * Creates an instance of the given Application subclass through its no-argument constructor,
 * registers it with the ApplicationContext singleton, then calls start with the stored arguments.
 * If construction fails, the error is printed, logged at SEVERE, and run returns early. Any
 * exception from registration or start is logged but never rethrown.
 */
package com.jgoodies.resource.action;

import java.util.logging.Level;

final class ApplicationLauncher implements Runnable {

	final Class applicationClass;
	final String[] arguments;

	ApplicationLauncher(Class applicationClass, String[] arguments) {
		this.applicationClass = applicationClass;
		this.arguments        = arguments;
	}


	public void run() {
		Application application;
		try {
			application =
                (Application) applicationClass.newInstance();
		} catch (InstantiationException ex) {
			ex.printStackTrace();
			Application.getLogger().log(Level.SEVERE,
										messages[0] + applicationClass,
										ex);
			// Returning here skips registration and start entirely, and the caller of run gets no
			// exception.
			return;
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
			Application.getLogger().log(Level.SEVERE,
										messages[1] + applicationClass,
										ex);
			return;
		}

		try {
			// The context is set before start, so it already holds this instance while start runs.
			ApplicationContext.getInstance().setApplication(application);
			application.start(arguments);
		} catch (Exception ex) {
			Application.getLogger().log(Level.SEVERE,
										messages[2] + applicationClass,
										ex);
		}
	}

	private static final String[] messages = new String[] {
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),

	};

	// Decoding of the obfuscated message strings.
	private static char[] decodeChars(String chars) {
		char[] result = chars.toCharArray();
		if (result.length == 1)
			result[0] ^= 0x13;
		return result;
	}

	private static String decrypt(char[] chars) {
		for (int i = 0, length=chars.length; i < length; i++)
			chars[i] ^= switch (i % 5) {
				case 0-> 0x4b;
				case 1-> 0x1f;
				case 2-> 0x05;
				case 3-> 0x7b;
				default -> 0x13;
			};
		return new String(chars).intern();
	}
}
