/*
 * Swing action that, when performed, asks its BufferedFormModel owner to commit and then passes
 * that owner to BufferedFormModel.fire, always in that order. Its button text is the static label,
 * computed once when the class loads by running a literal through toChars and then decode.
 */
package com.jgoodies.validation.demo2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This Action triggers a commit of the BufferedFormModel.
 * 
 */
final class CommitAction extends AbstractAction {
	
    final BufferedFormModel owner;


    CommitAction(BufferedFormModel aThis) {
        super(label);
        this.owner = aThis;
    }
    

    // Implementing the ActionListener Interface ********************************

    public void actionPerformed(ActionEvent e) {
        owner.triggerCommit();
        BufferedFormModel.fire(owner);
    }


 private static char[] toChars(String str) {
	char[] value = str.toCharArray();
	if (value.length == 1) value[0] ^= 107;
	return value;
    }


 /**
  * XORs each character in place with a mask that repeats every five positions, so index 6 uses 6 %
  * 5 = 1 and mask 94; the result is interned.
  */
 private static String decode(char[] chars) {
	for (int i = 0, length = chars.length; i < length; i++) {
	    char mask;
	    switch(i % 5) {
	    case 0 :
		mask = 51;
		break;
	    case 1 :
		mask = 94;
		break;
	    case 2 :
		mask = 69;
		break;
	    case 3 :
		mask = 80;
		break;
	    default :
		mask = 107;
	    }
	    chars[i] ^= mask;
	}
	return new String(chars).intern();
    }


 private static final String label = decode(
		toChars(""));

}
