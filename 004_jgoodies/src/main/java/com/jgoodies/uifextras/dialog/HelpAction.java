/*
 * Swing action tied to one MainWindow. Its name and one extra property value come from a string
 * table decoded once at class load. Firing it calls showHelp on that window, which closes the
 * window before opening help.
 */
package com.jgoodies.uifextras.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

/**
 * An Action class that closes the owning dialog and shows the help contents.
 */


final class HelpAction extends AbstractAction {
    
     final MainWindow owner;

    private static final String[] strings = { /*0:*/decode(toChars("")), /*1:*/decode(toChars("")) };

    
    /**
     * Constructs a new <code>HelpAction</code>
     */
    HelpAction(MainWindow parent)
    {
        super(strings[0]);
        this.owner = parent;
        putValue(strings[1], KeyEvent.VK_S);
    } 

    public void actionPerformed(ActionEvent e) {
        this.owner.showHelp();
    }
    
	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		final byte multi = 0x4a;
		if (chars.length == 1)
			chars[0] ^= multi;
		return chars;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5 and returns the interned
	 * result. A one-char input has already been XORed once in toChars.
	 */
	private static String decode(char[] encoded) {
		for (int i = 0, posi = encoded.length; i < posi; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 0x29;
				break;
			case 1:
				k = 0x1b;
				break;
			case 2:
				k = 0x73;
				break;
			case 3:
				k = 0x4a;
				break;
			default:
				k = 0x4a;
				break;
			}
			char n1 = encoded[i];
			int n2 = k;
			n1 = (char) (n1 ^ n2);
			encoded[i] = n1;
		}
		return new String(encoded).intern();
	}

}
