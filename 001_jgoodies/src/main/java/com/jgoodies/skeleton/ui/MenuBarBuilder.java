/*
 * Builds the application's menu bar on the first request and keeps it for later calls. Three menus
 * are filled with actions looked up by key. The first and last menus use the action map of the
 * application model, and the middle menu uses the map of the model's project tree. Some entries
 * are added only when MacActions reports no listener for preferences, quit or about.
 */
package com.jgoodies.skeleton.ui;

import com.jgoodies.app.builder.MenuBuilder;
import com.jgoodies.resource.action.Application;
import com.jgoodies.mac.MacActions;
import com.jgoodies.looks.BarBorder;
import com.jgoodies.looks.BarStyle;
import com.jgoodies.skeleton.tree2.ApplicationModel;

import javax.swing.ActionMap;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Builds and returns the application's menu bar.
 * The menu bar is composed of actions taken from the
 * application model and its editor.
 */
final class MenuBarBuilder {
	
	private final ApplicationModel presentation;
	
	private JMenuBar menuBar;
	
	/**
	 * Indexes 18 to 20 name client properties and the rest are menu titles and action keys; each
	 * is unmasked once at class load.
	 */
	private static final String[] STRINGS = { decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")) };
	
	
	MenuBarBuilder(ApplicationModel presentation) {
		this.presentation = presentation;
	}
	
	
	/**
	 * Creates the menu bar on the first call and returns that same instance on every later call.
	 */
	JMenuBar getMenuBar() {
		if (menuBar == null) {
			menuBar = createMenuBar();
		}
		return menuBar;
	}
	
	private JMenuBar createMenuBar() { 
		JMenuBar menuBar = new JMenuBar();
		// Three client properties are set before any menu is added: one to BarStyle.DEFAULT and
		// two to BarBorder.DEFAULT.
		menuBar.putClientProperty(
		        STRINGS[20], 
		        BarStyle.DEFAULT);
		menuBar.putClientProperty(
		        STRINGS[18],
		        BarBorder.DEFAULT);
		menuBar.putClientProperty(
		        STRINGS[19], 
		        BarBorder.DEFAULT);
		// Menus appear left to right in the order they are added here.
		menuBar.add(createFileMenu());
		menuBar.add(createToolsMenu());
		menuBar.add(createHelpMenu());
		return menuBar;
	}

	// Sub Menu Management *************************************************

	private JMenu createFileMenu() {
		// The first entries come in three groups of two actions, separated by separators, and are
		// all taken from the application model's action map.
		ActionMap actions = Application.getActionMap(presentation);
		MenuBuilder builder = new MenuBuilder(STRINGS[7], 'F');
		builder.addAction(actions.get(STRINGS[6]));
		builder.addAction(actions.get(STRINGS[5]));
		builder.addSeparator2();
		builder.addAction(actions.get(STRINGS[0]));
		builder.addAction(actions.get(STRINGS[3]));
		builder.addSeparator2();
		builder.addAction(actions.get(STRINGS[2]));
        builder.addAction(actions.get(STRINGS[4]));
		// Each optional entry adds its own leading separator, so no stray separator is left at the
		// end when the entry is skipped.
		if (!MacActions.hasPreferencesListener()) {
			builder.addSeparator2();
			builder.addAction(actions.get(STRINGS[1]));
		}
		if (!MacActions.hasQuitListener()) {
			builder.addSeparator2();
			builder.addAction(actions.get(STRINGS[8]));
		}
		return builder.getMenu();
	}
	
	private JMenu createToolsMenu() {
		// These four actions come from the project tree's action map, not the application model's,
		// and the menu gets mnemonic 'C'.
		ActionMap actions = Application.getActionMap(presentation.getProjectTree());
		MenuBuilder builder = new MenuBuilder(STRINGS[13], 'C');
		builder.addAction(actions.get(STRINGS[12]));
		builder.addAction(actions.get(STRINGS[10]));
		builder.addAction(actions.get(STRINGS[11]));
		builder.addAction(actions.get(STRINGS[9]));
		return builder.getMenu();
	}
	
	private JMenu createHelpMenu() {
		// One action, a separator, a second action, and then the entry at STRINGS[17] with its
		// separator only when MacActions.hasAboutListener is false.
		ActionMap actions = Application.getActionMap(presentation);
		MenuBuilder builder = new MenuBuilder(STRINGS[14], 'H');
		builder.addAction(actions.get(STRINGS[16]));
		builder.addSeparator2();
		builder.addAction(actions.get(STRINGS[15]));
		if ( !MacActions.hasAboutListener() ) {
			builder.addSeparator2();
			builder.addAction(actions.get(STRINGS[17]));
		}
		return builder.getMenu();
	}

	// String Decoding ******************************************************

	private static char[] prepare(String s) {
		// A one-character input is XORed with 0x7e here and again by decode with the index-0 key.
		// Longer or empty inputs pass through unchanged.
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x7e;
		}
		return chars;
	}

	// Unmasks each character with a repeating five-value XOR key.
	private static String decode(char[] chars) {
		// Position i takes key 113, 96, 6, 44 or 126 by i % 5; for example, index 7 gives 7 % 5 =
		// 2 and key 6. intern returns the pooled instance.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 6;
					break;
				case 3:
					key = 44;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
