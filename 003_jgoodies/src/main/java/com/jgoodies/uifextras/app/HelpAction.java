package com.jgoodies.uifextras.app;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

/**
 * An action that shows the help of its owner.
 */
final class HelpAction extends AbstractAction {

    final MainFrame owner;

    HelpAction(MainFrame owner) {
        super(strings[0]);
        this.owner = owner;
        putValue(strings[1], Integer.valueOf(KeyEvent.VK_S));
    }

    public void actionPerformed(ActionEvent e) {
        owner.showHelp();
    }
    
	private static final int[] keys = {28,26,3,5,56};
	
	private static final String[] strings = {
		/*0*/ decodeString(stringToChars("")),
		/*1*/ decodeString(stringToChars(""))
	};
    
	private static char[] stringToChars(String s) {
		char[] c = s.toCharArray();
		if(c.length == 1) {
			c[0] ^= 0x38;
		}
		return c;
	}
	
	// XORs each char with the key that belongs to its position.
	private static String decodeString(char[] c) {
		for (int i = 0, n = c.length; i < n; i ++)
			c[i] = (char) (c[i] ^ keys[i % 5]);
		return (new String(c)).intern();
	}
}
