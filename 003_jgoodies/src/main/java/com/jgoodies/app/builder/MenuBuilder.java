package com.jgoodies.app.builder;

import com.jgoodies.app.actions.NoOpAction;
import com.jgoodies.app.component.ActionMenuItem;
import com.jgoodies.desktop.LookAndFeelKind;
import com.jgoodies.desktop.ResourceStyle;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Builds a {@link JMenu}, adding menu items for actions.
 */
public final class MenuBuilder {
    private static ResourceStyle defaultStyle = LookAndFeelKind.NOT_GENERIC;

    private final JMenu menu;

    private ResourceStyle style;

    public MenuBuilder(String text, char mnemonic) {
        this(new JMenu(text));
        getMenu().setMnemonic(mnemonic);
    }

    /**
     * Constructs a {@code MenuBuilder} on the given {@link JMenu}.
     * 
     * @param menu
     *            the menu to fill with items
     */
    public MenuBuilder(JMenu menu) {
        this.menu = menu;
        setStyle(getDefaultStyle());
    }

    /**
     * Returns the style that new builders apply to added action menu items.
     * 
     * @return the default style
     */
    public static ResourceStyle getDefaultStyle() {
        return defaultStyle;
    }

    // Accessing, Creating and Adding ********************************

    /**
     * Returns the style to be applied to added action menu items.
     * 
     * @return the style to be applied to menu items
     */
    public ResourceStyle getStyle() {
        return style;
    }

    // Building *************************************************************

    /**
     * Sets the style to be applied to added action menu items.
     * 
     * @param style
     *            the style to be applied to menu items
     */
    public void setStyle(ResourceStyle style) {
        this.style = style;
    }

    /**
     * Returns the menu being built.
     * 
     * @return the menu
     */
    public JMenu getMenu() {
        return menu;
    }

    /**
     * Adds a new {@link ActionMenuItem} for the given action.
     * 
     * @param action
     *            the action to add
     * @return the newly created and added menu item
     * @throws NullPointerException
     *             if action is {@code null}
     * @throws IllegalArgumentException
     *             if <code>action</code> is an instance of <code>NoOpAction</code>
     */
    public JMenuItem addAction(Action action) {
        if (action == null) {
            throw new NullPointerException(strings[1]);
        }
        if (action instanceof NoOpAction) {
            throw new IllegalArgumentException(strings[0]);
        }

        return addActionItem(new ActionMenuItem(action));
    }

    /**
     * 
     * @param item
     *            to add
     * @return the item we added
     */
    public JMenuItem addItem(JMenuItem item) {
        return getMenu().add(item);
    }

    /**
     * Applies this builder's style to the given {@code ActionMenuItem} and adds it.
     * 
     * @param item
     *            the item to add
     * @return the item we added
     */
    public ActionMenuItem addActionItem(ActionMenuItem item) {
        item.setStyle(getStyle());
        return (ActionMenuItem) addItem(item);
    }

    /**
     * Appends a separator to the menu.
     */
    public void addSeparator2() {
        getMenu().addSeparator();
    }

    // Private Helper Code *************************************************

    private final static String[] strings = { decodeString(toChars("")), decodeString(toChars("")) };

    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ 0x46);
        }
        return cs;
    }

    private static String decodeString(char[] charz) {
        char c;
        int i = 0, len = charz.length;
        while (len > i) {
            c = charz[i];
            char k = (char) 0;
            switch (i % 5) {
                case 3:
                    k = (char) 0x4f;
                    break;
                case 4:
                    k = (char) 0x46;
                    break;
                case 2:
                    k = (char) 0x38;
                    break;
                case 1:
                    k = (char) 0x6a;
                    break;
                case 0:
                    k = (char) 0x74;
                    break;
            }
            c = (char) (c ^ k);
            charz[i] = c;
            i++;
        }
        return new String(charz).intern();
    }

    /**
     * Shared counter, incremented by the tool bar builder.
     */
    public static int builtCount = 0;
}
