package com.jgoodies.c.menu;

import com.jgoodies.d.i.d;
import com.jgoodies.d.i.e;
import com.jgoodies.c.widget.IconSwappingMenuItem;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class PopupMenuBuilder {

    /**
     * Holds the default item style used to configure
     * created <code>IconSwappingMenuItem</code>s.
     */
    private static d defaultStyle = e.e;
    /**
     * Holds the item style used to configure
     * created <code>IconSwappingMenuItem</code>s.
     */
    private d style;
    /**
     * The popup menu this builder works on.
     */
    private final JPopupMenu popup;

    /**
     * Constructs a PopupMenuBuilder with a new popup menu of the given name.
     *
     * @param name     the name of the popup menu to create
     */
    public PopupMenuBuilder(String name) {
        this(new JPopupMenu(name));
    }

    /**
     * Constructs a PopupMenuBuilder with the given popup menu.
     *
     * @param menu the popup menu to use
     */
    public PopupMenuBuilder(JPopupMenu menu) {
        this.popup = menu;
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
     * Returns the popup menu that this builder works on.
     *
     * @return the <code>JPopupMenu</code> managed by this builder.
     */
    public JPopupMenu getPopup() {
        return popup;
    }


    // Adding Convenience ******************************************************

    /**
     * Appends the given, already constructed item to this builder's
     * popup menu.
     *
     * @param item the JMenuItem to add to this builder's <code>JPopupMenu</code>
     * @return the added item
     */
    public JMenuItem addItem(JMenuItem item) {
        return getPopup().add(item);
    }

    /**
     * Appends the given item to this builder's
     * popup menu, using this builder's style.
     *
     * @param item the <code>IconSwappingMenuItem</code> to add
     *     to this builder's <code>JPopupMenu</code>
     * @return the added menu item.
     */
    public IconSwappingMenuItem addStyledItem(IconSwappingMenuItem item) {
        item.setStyle(getStyle());
        return (IconSwappingMenuItem) addItem(item);
    }

    /**
     * Appends a separator to this builder's popup menu.
     */
    public void addSeparator() {
        getPopup().addSeparator();
    }

}
