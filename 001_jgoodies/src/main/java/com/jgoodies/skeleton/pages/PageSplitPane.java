/*
 * Titled panel used by PageController that, on a look and feel change, also refreshes the content
 * of the pages the controller holds.
 */
package com.jgoodies.skeleton.pages;

import java.util.Iterator;

final class PageSplitPane extends com.jgoodies.panel.TitledPanel {
    
    
    
    private PageSplitPane(PageController controller, String title) {
        super(title);
        owner = controller;
        updateUI();
    }

    /**
     * The marker argument is ignored; it only distinguishes this constructor from the private one.
     */
    PageSplitPane(PageController controller, String title, AccessMarker marker) {
        this(controller, title);
    }

    
    /**  
     * Also updates the look and feel of every page's content,
     * including pages that are not currently shown.
     */
    @Override
    public void updateUI() {
        boolean reversed = PageBase.reversed;
        super.updateUI();
        // owner is still null if the superclass constructor calls this method, so that call
        // returns early; the constructor calls it again once owner is set.
        if (owner == null) {
            return;
        }
        for(final Iterator iter = PageController.getPages(owner).iterator(); iter.hasNext();) {
            Page page = (Page) iter.next();
            com.jgoodies.d.i.b.a(page.d());
            if(reversed) { break; }
        }
    }
    
    
    
    final PageController owner;
}
