package com.jgoodies.skeleton.pages;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToolBar;

public interface Page {

    /**
     * Returns the icon for this page.
     */
    Icon getIcon();


    /**
     * Returns the title of this page as a raw String.
     */
    String getTitle();


    /**
     * Returns the tool bar to be presented as part of this page.
     * If there's no special tool bar, return <code>null</code>.
     */
    JToolBar getToolBar();


    /**
     * Returns the actual content of this page as a JComponent.
     */
    JComponent d();


    /**
     * Notifies the view that it has been shown.
     */
    void onShow();


    /**
     * Notifies the view that it has been hidden.
     */
    void onHide();


    /**
     * Transfers the data from the view's components
     * into the given model.
     *
     * @param model the model to write data to
     */
    void load(Object model);


    /**
     * Transfers the data from the given model
     * into the view's components.
     *
     * @param model the model to read data from
     */
    void save(Object model);

}
