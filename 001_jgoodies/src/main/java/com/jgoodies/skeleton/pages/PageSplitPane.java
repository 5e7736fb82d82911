package com.jgoodies.skeleton.pages;

import java.util.Iterator;

final class PageSplitPane extends com.jgoodies.c.g.g {
    
    
    
    private PageSplitPane(PageController controller, String title) {
        owner = controller;
        super(title);
    }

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
        if (PageController.getPages(owner) == null) {
            return;
        }
        for(final Iterator iter = PageController.getPages(owner).iterator(); iter.hasNext();) {
            Page page = (Page) iter.next();
            com.jgoodies.c.i.b.a(page.getContent());
            if(reversed) { break; }
        }
    }
    
    
    
    final PageController owner;
}
