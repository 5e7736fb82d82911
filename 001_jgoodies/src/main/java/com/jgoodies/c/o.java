package com.jgoodies.c;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Handles action events for dialogs. Dispatches the actions to the
 * {@link p} as specified by the action key.
 */
final class o extends AbstractAction {

    private final String a;
    final p b;
	private static final String[] z = {
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
	};

    o(p dialog, String actionKey, String name) {
        super(name);
        this.b = dialog;
        this.a = actionKey;
    }

    /**
     * Dispatches a dialog action to the specified dialog.
     * 
     * @param e  the action event to dispatch
     * @throws IllegalStateException if the action key is not supported 
     */
    public void actionPerformed(ActionEvent e) {
		boolean toggle = n.b_2;
        if (a.equals(z[2]))
            { b.w();               if (!toggle) return; }
        if (a.equals(z[0]))
            { b.x(); if (!toggle) return; }
        if (a.equals(z[5]))
            { b.y();     if (!toggle) return; }
        if (a.equals(z[3]))
            { b.z();              if (!toggle) return; }
        if (a.equals(z[1]))
            { b.B(); if (!toggle) return; }
        throw new IllegalStateException(z[4] + a);
    }

    @Override
    public String toString() {
        return super.toString() + z[6] + a;
    }

	private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= (char) 122;
		}
		return chars;
	}
	
	private static String z(char[] chars) {
		int len = chars.length;
		for(int i=0;i<len;i++) {
			int mask;
			switch(i % 5) {
				case 0: mask = 89; break;
				case 1: mask = 43; break;
				case 2: mask = 34; break;
				case 3: mask = 102; break;
				default: mask = 122; break;
			}
			
			chars[i] ^= (char) mask;
		}
		return new String(chars).intern();
	}


}
