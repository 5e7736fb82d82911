package com.jgoodies.d.c;

import com.jgoodies.application.action.ToggleAction;
import com.jgoodies.swing.components.SwitchableRadioMenuItem;
import com.jgoodies.d.i.e;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Builds a <code>JMenu</code>: adds menu items for actions and
 * toggle actions, applies this builder's theme to the themed
 * menu items and adds separators.
 */
public final class b {

    /** Used to cache and share the default theme. */
    private static com.jgoodies.d.i.d a = e.e;

    /**
     * Holds the current theme for the menu items.
     */
    private com.jgoodies.d.i.d b;

    /**
     * The menu managed by this builder.
     */
    private final JMenu c;

    private static final String[] z = {
			z(z("")), z(z(""))
	};


    /**
     * Constructs a new builder with a new <code>JMenu</code> using the
     * specified title and mnemonic.
     *
     * @param title the menu's title
     * @param mnemonic the menu's mnemonic
     */
    public b(String title, char mnemonic) {
        this(new JMenu(title));
        c().setMnemonic(mnemonic);
    }


    /**
     * Constructs a new builder for the specified menu.
     *
     * @param menu the menu to be managed by this builder
     */
    public b(JMenu menu) {
        this.c = menu;
        a(a());
    }


    // Property Accessors *****************************************************

    /**
     * Returns a cached instance of the default menu theme (<i>not</i> a copy,
     * so do not modify this).
     *
     * @return the default theme
     */
    public static com.jgoodies.d.i.d a() {
      return a;
    }


    /**
     * Returns the theme currently applied to the themed menu items.
     *
     * @return the current menu theme
     */
    public com.jgoodies.d.i.d b() {
      return b;
    }


    /**
     * Sets the theme applied to the themed menu items.
     *
     * @param newTheme the new theme to be used
     */
     public void a(com.jgoodies.d.i.d newTheme) {
         this.b = newTheme;
     }


    /**
     * Returns the menu managed by this class.
     *
     * @return the menu managed by this class
     */
    public JMenu c() {
        return c;
    }


    // Adding Actions ******************************************************

    /**
     * Creates and adds a themed menu item for the specified action.
     *
     * @param action the <code>Action</code> used for constructing
     *               a new <code>JMenuItem</code>
     *
     * @return the constructed <code>JMenuItem</code>
     *
     * @throws NullPointerException if the action is null
     * @throws IllegalArgumentException if the action is a toggle action
     */
    public JMenuItem a(Action action) {
        if (action == null) {
            throw new NullPointerException(z[0]);
        }
        if (action instanceof ToggleAction) {
            throw new IllegalArgumentException(z[1]);
        }
        return a(new com.jgoodies.d.d.e(action));
    }


    /**
     * Creates and adds a menu item for the specified toggle action:
     * a radio menu item if the toggle action asks for one,
     * a check box menu item otherwise.
     *
     * @param toggle the toggle action used for constructing the new item
     *
     * @return the constructed menu item
     */
    public JMenuItem a(ToggleAction toggle) {
      return a(toggle.isRadio() ?
          (JMenuItem) new SwitchableRadioMenuItem(toggle) :
          (JMenuItem) new com.jgoodies.d.d.c(toggle));
    }


    // Adding JMenuItems *******************************************************

    /**
     * Appends a JMenuItem to the menu.
     *
     * @param item the item to add to the menu
     *
     * @return the <code>JMenuItem</code> added to the menu
     */
    public JMenuItem a(JMenuItem item) {
        return c().add(item);
    }


    /**
     * Applies the current theme to the given item and appends it to the menu.
     */
    public com.jgoodies.d.d.e a(com.jgoodies.d.d.e item) {
        item.a(b());
        return (com.jgoodies.d.d.e) a((JMenuItem) item);
    }


    /**
     * Create a separator and add it to the menu.
     */
    public void d() {
        c().addSeparator();
    }


	// Helper Code ******************************************************
    
    private static char[] z(String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		if ( length == 1 ) {
		  chars[0] ^= 0x77;
		}
		return chars;
    }
    
    
    private static String z(char[] chars) {
		int i = 0;
		for ( int n = chars.length; n > i; i++ ) {
		  switch ( i % 5 ) {
		    case 0:
		    chars[i] ^= 41;
		    break;
		    case 1:
		    chars[i] ^= 112;
		    break;
		    case 2:
		    chars[i] ^= 126;
		    break;
		    case 3:
		    chars[i] ^= 84;
		    break;
		    default:
		    chars[i] ^= 119;
		  }
		}
		return new String(chars).intern();
	}


}
