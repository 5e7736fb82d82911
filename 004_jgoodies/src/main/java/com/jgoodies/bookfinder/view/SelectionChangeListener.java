package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.domain.Book2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionChangeListener implements PropertyChangeListener {

	final DetailsPanel owner;

	private static final String[] eventStrings = {
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
	};

	
	private SelectionChangeListener(DetailsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Triggered when the selected book changes.
	 * 
	 * @param evt
	 *            a PropertyChangeEvent describing the selection change
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Book2 book = (Book2) evt.getNewValue();
		if (book == null) {
			DetailsPanel.getMainPanel(owner).showComponentNamed(eventStrings[0]);
			if (!MainFrame.debugFlag)
				return;
		}

		DetailsPanel.getMainPanel(owner).showComponentNamed(eventStrings[1]);
		DetailsPanel.displayBook(owner, book);
	}

	SelectionChangeListener(DetailsPanel owner, ScrollToTopTask tag) {
		this(owner);
	}

	/**
	 * Converts the encoded text to characters; a single character is
	 * pre-masked.
	 */
	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x66;
		}
		return chars;
	}

	/**
	 * Decodes the characters with a repeating five-value XOR key.
	 */
	private static String decodeStrings(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 5;
				break;
			case 1:
				key = 110;
				break;
			case 2:
				key = 68;
				break;
			case 3:
				key = 85;
				break;
			default:
				key = 102;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
