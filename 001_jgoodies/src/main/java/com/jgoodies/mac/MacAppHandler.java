/*
 * Forwards the about, preferences and quit items of the Mac application menu to the listeners
 * stored in MacActions. register creates an Application, attaches one handler and enables the
 * preferences item only when a preferences listener is set. Each handle method reads its listener
 * when the event arrives, so listeners changed later in MacActions are used without registering
 * again.
 */
package com.jgoodies.mac;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;
import com.jgoodies.core.util.Flags;

import java.awt.event.ActionEvent;

/**
 * Forwards the about, preferences and quit events of the Mac application menu
 * to the listeners registered in {@link MacActions}.
 */
final class MacAppHandler extends ApplicationAdapter {
	private static final String[] strings = {
			decode(xorChars("")), decode(xorChars("")),
			decode(xorChars("")) };

	/**
	 * The count is read before registering; a nonzero count flips the shared Flags.COUNTER2, which
	 * MacActions.setListeners checks before it increments the count.
	 */
	static void register() {
		int count = MacActions.registerCount;
		Application app = new Application();
		app.addApplicationListener(new MacAppHandler());
		app.setEnabledPreferencesMenu(MacActions.preferencesListener != null);
		if (count != 0)
			Flags.COUNTER2 = !Flags.COUNTER2;
	}

	public void handleAbout(ApplicationEvent e) {
		if (MacActions.aboutListener != null) {
			e.setHandled(true);
			MacActions.aboutListener.actionPerformed(new ActionEvent(this,
					0, strings[1]));
		}
	}

	public void handleQuit(ApplicationEvent e) {
		if (MacActions.quitListener != null) {
			// Unlike the about and preferences handlers, this one marks the event as not handled
			// before calling the listener.
			e.setHandled(false);
			MacActions.quitListener.actionPerformed(new ActionEvent(this,
					0, strings[0]));
		}
	}

	public void handlePreferences(ApplicationEvent e) {
		if (MacActions.preferencesListener != null) {
			e.setHandled(true);
			MacActions.preferencesListener.actionPerformed(new ActionEvent(this,
					0, strings[2]));
		}
	}

	/**
	 * Only a one-character input is changed, using the fixed key; other inputs pass through
	 * unchanged to decode.
	 */
	private static char[] xorChars(String string) {
		final char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 49;
		return chars;
	}

	/**
	 * XORs each char with a five-char key chosen by index modulo 5 and interns the result, so
	 * equal results share one instance.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, len = chars.length; i < len; i++)
			chars[i] ^= "\u0019S\u007f\u002b\u0031".charAt(i % 5);
		return new String(chars).intern();
	}
}
