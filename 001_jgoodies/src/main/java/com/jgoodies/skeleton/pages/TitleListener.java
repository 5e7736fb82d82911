package com.jgoodies.skeleton.pages;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes the current page's title to the PageController
 * on every property change.
 */
final class TitleListener implements PropertyChangeListener {

    final PageController owner;

    TitleListener(PageController owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Page currentPage = PageController.currentPage(owner);
        PageController.titleChanged(owner, currentPage.getTitle());
    }

}
