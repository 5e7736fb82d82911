package com.jgoodies.c.menu;

import com.jgoodies.d.i.d;
import com.jgoodies.d.i.e;
import com.jgoodies.c.widget.IconSwappingMenuItem;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A utility class that builds a <code>JMenu</code>.
 * Can create <code>IconSwappingMenuItem</code>s via Actions.
 *
 * @see IconSwappingMenuItem
 */
public final class MenuBuilder {

    /**
     * Holds the item style used to configure
     * created <code>IconSwappingMenuItem</code>s.
     */
    private d style;

    /**
     * The menu this builder works on.
     */
    private final JMenu menu;

    private static final String[] strings = {xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};

    /**
     * Holds the default item style used to configure
     * created <code>IconSwappingMenuItem</code>s.
     */
    private static d defaultStyle = e.e;

    // Instance Creation

    /**
     * Constructs a MenuBuilder with a new menu of the given name and mnemonic.
     *
     * @param name     the name of the menu to create
     * @param mnemonic the menu's mnemonic
     */
    public MenuBuilder(String name, char mnemonic) {
        this(new JMenu(name));
        getMenu().setMnemonic(mnemonic);
    }

    /**
     * Constructs a MenuBuilder with the given menu.
     *
     * @param menu the menu to construct and use
     */
    public MenuBuilder(JMenu menu) {
        this.menu = menu;
        setStyle(getDefaultStyle());
    }


    // Default Style

    public static d getDefaultStyle() {
        return defaultStyle;
    }


    // MenuBuilder API

    /**
     * Returns the style used to configure created menu items.
     *
     * @return the style to configure menu items
     */
    public d getStyle() {
        return style;
    }

    /**
     * Sets the given item style.
     *
     * @param style the item style to set
     */
    public void setStyle(d style) {
        this.style = style;
    }

    /**
     * Returns the menu that this MenuBuilder works on.
     *
     * @return the <code>JMenu</code> managed by this MenuBuilder.
     */
    public JMenu getMenu() {
        return menu;
    }

    // Item Factory Convenience Methods ****************************************

    /**
     * Creates an <code>IconSwappingMenuItem</code> for the given Action,
     * styles it and adds it to the menu.
     *
     * @param action the action to create the item for, must not be null
     * @return the added item
     */
    public JMenuItem createItem(Action action) {
        if (action == null) {
            throw new NullPointerException(strings[1]);
        }
        if (action instanceof com.jgoodies.app.actions.NoOpAction) {
            throw new IllegalArgumentException(strings[0]);
        }
        return addStyledItem(new IconSwappingMenuItem(action));
    }


    // Adding Convenience ******************************************************

    /**
     * Appends the given, already constructed item to this MenuBuilder's
     * Menu.
     *
     * @param item the JMenuItem to add to this MenuBuilder's <code>JMenu</code>
     * @return the added item
     */
    public JMenuItem addItem(JMenuItem item) {
        return getMenu().add(item);
    }

    /**
     * Appends the given item to this MenuBuilder's
     * Menu, using this builder's style.
     *
     * @param item the <code>IconSwappingMenuItem</code> to add
     *     to this MenuBuilder's <code>JMenu</code>
     * @return the added menu item.
     */
    public IconSwappingMenuItem addStyledItem(IconSwappingMenuItem item) {
        item.setStyle(getStyle());
        return (IconSwappingMenuItem) addItem(item);
    }

    /**
     * Appends a separator to this MenuBuilder's menu.
     */
    public void addSeparator() {
        getMenu().addSeparator();
    }

    // Decodes the string constants
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x65;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
