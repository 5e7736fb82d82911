package com.jgoodies.uifextras.panels;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class NextTipAction extends AbstractAction {

	final TipOfTheDayDialog dialog;

	/**
	 * Creates an Action that shows the next tip of the given dialog.
	 *
	 * @param w  the dialog that shows the next tip when this Action is invoked
	 */
	NextTipAction(TipOfTheDayDialog w) {
		super(strings[0]);
		dialog = w;
		putValue(strings[1], Integer.valueOf('N'));
	}

	/** Shows the next tip when the Action is performed. */
	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.showNextTip();
	}

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toChars(String source) {
		char[] result = source.toCharArray();
		if (result.length == 1) result[0] ^= 29;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 34;
				case 1 -> 80;
				case 2 -> 89;
				case 3 -> 112;
				default -> 29;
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
