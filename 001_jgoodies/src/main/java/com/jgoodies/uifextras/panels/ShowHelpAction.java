package com.jgoodies.uifextras.panels;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ShowHelpAction extends AbstractAction {

	final HelpDialog dialog;

	/**
	 * Creates an Action that shows the help of the given dialog.
	 *
	 * @param w  the dialog whose help is shown when this Action is invoked
	 */
	ShowHelpAction(HelpDialog w) {
		super(strings[1]);
		dialog = w;
		putValue(strings[0], Integer.valueOf('S'));
	}

	/** Shows the help when the Action is performed. */
	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.showHelp();
	}

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toChars(String source) {
		char[] result = source.toCharArray();
		if (result.length == 1) result[0] ^= 50;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 34;
				case 1 -> 73;
				case 2 -> 10;
				case 3 -> 98;
				default -> 50;
			};
		}
		return new String(chars).intern();
	}

// Encoded Strings /////////////////////////////////////////////////////////////////////////////////

	private static final String[] strings = {
		decode(toChars("")), // 0
		decode(toChars(""))  // 1
	};

}
