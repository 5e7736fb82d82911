package com.jgoodies.skeleton.pages;

import com.jgoodies.c.n;

import javax.swing.Icon;
import javax.swing.JToolBar;

/**
 * Abstract base class for pages.
 * Manages an Icon, a title and a subtitle.
 * It does not provide a toolbar.
 * <p>
 * Subclasses must implement the {@code g()} method.
 *
 */
public abstract class PageBase extends n implements Page {

    private final Icon   icon;
    private final String title;
    private String subtitle;

    public PageBase(Icon icon) {
        this(icon, "");
    }

    public PageBase(Icon icon, String title) {
        this.icon  = icon;
        this.title = title;
    }


    public Icon getIcon() {
        return icon;
    }


    public String getTitle() {
        return title + ' ' + subtitle;
    }


    public JToolBar getToolBar() {
        return null; // No dedicated toolbar
    }


    public void onShow() {
        // Do nothing when shown
    }

    public void onHide() {
        // Do nothing when hidden
    }

    /**
     * Sets up the subtitle.
     * The subtitle is appended to the title.
     */
    protected final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public static boolean reversed;
}
