/*
 * Builds the frame's menu bar once and caches it. The bar holds File, View and Help menus, with
 * File left out when a Mac preferences listener is registered. Menu items are actions looked up by
 * key in the model's application ActionMap or taken directly from the model. The About item is
 * added only when no Mac about listener exists. Three client properties with keys from the static
 * array are set on the bar.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;

import javax.swing.ActionMap;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Builds and configures the menu bar.
 */
final class MenuBarBuilder {

	private final MainModel model;

	private JMenuBar menuBar;
	
	/**
	 * Indexes 0 to 2 are client property keys; 4, 7 and 11 are menu titles; 3, 5, 6, 8, 9 and 10
	 * are ActionMap keys.
	 */
	private final static String[] keys= {
	   decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars("")),
       decodeString(decodeChars(""))
    };

	MenuBarBuilder(MainModel model) {
		this.model = model;
	}

	/**
	 * Lazy: the first call builds the bar and later calls return the same instance.
	 */
	JMenuBar getMenuBar() {
		if (menuBar == null) {
			menuBar = buildMenuBar();
		}
		return menuBar;
	}

	private JMenuBar buildMenuBar() {
		JMenuBar menuBar0 = new JMenuBar();

		menuBar0.putClientProperty(keys[2], com.jgoodies.looks.o.b);
		menuBar0.putClientProperty(keys[1], com.jgoodies.looks.a_2.b);
		menuBar0.putClientProperty(keys[0], com.jgoodies.looks.a_2.b);

		// When the platform already supplies a preferences handler, the whole File menu is left
		// out.
		if (!com.jgoodies.mac.MacActions.hasPreferencesListener()) {
			menuBar0.add(buildFileMenu());
		}
		menuBar0.add(buildViewMenu());
		menuBar0.add(buildHelpMenu());
		
		return menuBar0;
	}

	private JMenu buildFileMenu() {
		// ActionMap.get returns null for an unknown key, so each key below must be registered for
		// the model.
		ActionMap actionMap = Application.getActionMap(model);
		
		com.jgoodies.d.c.b builder = new com.jgoodies.d.c.b(keys[7], 'F');
		builder.a(actionMap.get(keys[5]));
		builder.d();
		builder.a(actionMap.get(keys[6]));
		return builder.c();
	}

	private JMenu buildViewMenu() {
		ActionMap actionMap = Application.getActionMap(model);
		
		// 'V' is passed with the title, as 'F' and 'H' are for the other menus.
		com.jgoodies.d.c.b builder = new com.jgoodies.d.c.b(keys[4], 'V');
		// Unlike the other two menus, most items here come from the model's own action getters
		// rather than from the ActionMap.
		builder.a(model.getAnimateHeaderAction());
		builder.d();
		builder.a(actionMap.get(keys[3]));
		builder.d();
		builder.a(model.getSummaryModeAction());
		builder.a(model.getListModeAction());
		builder.a(model.getTableModeAction());
		builder.d();
		builder.a(model.getShowDetailsAction());
		return builder.c();
	}

	private JMenu buildHelpMenu() {
		ActionMap actionMap = Application.getActionMap(model);
		
		com.jgoodies.d.c.b builder = new com.jgoodies.d.c.b(keys[11], 'H');
		builder.a(actionMap.get(keys[9]));
		builder.a(actionMap.get(keys[10]));
		// The About entry and the builder call before it are added only when no Mac about listener
		// is registered.
		if (!com.jgoodies.mac.MacActions.hasAboutListener()) {
			builder.d();
			builder.a(actionMap.get(keys[8]));
		}
		return builder.c();
	}

	private static char[] decodeChars(String s) {
	    char[] data = s.toCharArray();
	    // Flips a one-char string with 0x12; any other length is returned as it is.
	    boolean b = (data.length == 1); if (b) data[0] ^= b ? 0x12 : 0;                  
        return data;
    }
   
   
    private static String decodeString(char[] data0) {
	    char[] data = data0;
        // XORs each position with one of five constants chosen by i % 5, then interns the result.
        for (int i = 0,n=data.length;i < n; i++) {
            switch (i % 5) {
                case 0: data[i] ^= 0x69; break;
                case 1: data[i] ^= 0x7a; break;
                case 2: data[i] ^= 0x14; break;
                case 3: data[i] ^= 0x63;break;
                default:data[i] ^= 0x12;
            }
        }
        String s = new String(data);
        return s.intern();
    }

}
