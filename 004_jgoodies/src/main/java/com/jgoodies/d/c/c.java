package com.jgoodies.d.c;

import com.jgoodies.d.i.e;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Builds a <code>JPopupMenu</code>: adds menu items, applies this
 * builder's theme to the themed menu items and adds separators.
 */
public final class c {

    /** Used to cache and share the default theme. */
    private static com.jgoodies.d.i.d a = e.e;

    /**
     * Holds the current theme for the menu items.
     */
    private com.jgoodies.d.i.d b;

    /**
     * The menu managed by this builder.
     */
    private final JPopupMenu c;


    /**
     * Constructs a new builder with a new <code>JPopupMenu</code> using the
     * specified title.
     *
     * @param title the menu's title
     */
    public c(String title) {
        this(new JPopupMenu(title));
    }


    /**
     * Constructs a new builder for the specified menu.
     *
     * @param popupMenu the menu to be managed by this builder
     */
    public c(JPopupMenu popupMenu) {
        this.c = popupMenu;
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
    public JPopupMenu c() {
        return c;
    }


    // Adding JMenuItems ******************************************************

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

}
