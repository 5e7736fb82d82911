/*
 * Shows one form page at a time in a titled panel, choosing the page registered for the model's
 * current item. Listeners on two model properties call back through the static bridge methods. On
 * an item change, switchPage first stores the edited widgets into the old item with load. It then
 * fills the new page with save and swaps that page into the scroll pane if it differs from the
 * current one. g() must run before showPage, because g() creates the scroll pane.
 */
package com.jgoodies.skeleton.pages;

import com.jgoodies.c.n;
import com.jgoodies.skeleton.tree2.ApplicationModel;
import com.jgoodies.skeleton.tree2.ItemFormatter;

import java.awt.Dimension;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Switches between the registered pages based on the model's current item.
 *
 * @see ItemFormatter
 */
public final class PageController extends n {

    /**
     * The formatter whose property changes drive page switching and title updates.
     */
    private final ItemFormatter model;
    private final ViewRegistry registry;
    /**
     * Holds every page in the order added, including pages added without a class; PageSplitPane
     * walks this list on look and feel changes.
     */
    private final List pages;
    private JScrollPane scrollPane;
    private Page currentPage;
    
    
    
    public PageController(ApplicationModel diagramBuilder) {
        model = diagramBuilder.getFormatter();
        registry = new ViewRegistry();
        pages = new LinkedList();
    }
    
    
    
    private void registerListeners() {
        // The property names come from the labels table.
        model.addPropertyChangeListener(labels[1], new ValueListener(this));
        model.addPropertyChangeListener(labels[2], new TitleListener(this));
    }

    
    
    /**
     * Creates the titled panel that hosts the pages' scrollable area.
     * 
     * @return  the titled panel
     */
    @Override
    protected JComponent g() {
        registerListeners();
        // Passing null as the third argument selects the package constructor of PageSplitPane.
        com.jgoodies.panel.TitledPanel panel = new PageSplitPane(this, labels[0], null);
        panel.setContent(createScrollPane());
        panel.setMinimumSize(new Dimension( 200, 100));
        panel.setPreferredSize(new Dimension( 400, 200));
        
        return panel;
    }
    
    
    
    private JComponent createScrollPane() {
        // The empty JPanel is a placeholder until showPage installs a page's view; the field is
        // kept so that showPage can replace the viewport.
        return scrollPane = com.jgoodies.uifextras.ui.ComponentFactory.createScrollPane(new JPanel(null));
    }
    
    
    
    /**
     * With a null class the page stays in the list but cannot be found by lookup.
     */
    public void addPage(Class cardClass, Page page) {
        if(cardClass!=null) registry.register(cardClass, page);
        pages.add(page);
    }

    
    
    private Page currentPage() {
        return currentPage;
    }

    
    
    /**
     * Does not call save or onShow; switchPage does both before calling it.
     */
    public void showPage(Page page) {
        com.jgoodies.panel.TitledPanel panel = (com.jgoodies.panel.TitledPanel) d();
        panel.setIcon(page.getIcon());
        panel.setTitle(page.getTitle());
        panel.setToolBar(page.getToolBar());
        scrollPane.setViewportView(page.d());
        currentPage = page;
    }
    
    
    
    /**
     * Example: moving between two items that map to the same page stores the old item, fills the
     * page with the new one, and skips onHide, onShow and the panel update. A null new item stores
     * the old item and leaves the current page as it is.
     */
    private void switchPage(Object oldItem, Object newItem) {
        saveCurrent(oldItem);
        if (newItem == null) {
            return;
        }
        Page oldPage = currentPage();
        Page newPage = registry.lookup(newItem);
        if (oldPage != newPage && oldPage != null) {
            oldPage.onHide();
        }
        // With no page for the item, currentPage is cleared so that the next switch does not load
        // these widgets into an unrelated item.
        if (newPage == null) {
            currentPage = null;
            return;
        }
        // The page is filled before onShow and showPage, so it shows the new item's values when it
        // appears.
        newPage.save(newItem);
        if (oldPage != newPage) {
            newPage.onShow();
            showPage(newPage);
        }
    }
    
    
    
    /**
     * Nothing is stored when there is no previous item or no current page.
     */
    private void saveCurrent(Object item) {
        if (item == null || currentPage() == null) {
            return;
        }
        currentPage().load(item);
    }


    
    /**
     * Package-private static bridges that let other classes in the package reach private members
     * without widening their access.
     */
    static List getPages(PageController controller) {
        return controller.pages;
    }

    static void switchPage(PageController controller, Object oldItem, Object newItem) {
        controller.switchPage(oldItem, newItem);
    }

    static Page currentPage(PageController controller) {
        return controller.currentPage();
    }

    /**
     * Sets only the panel title; the current page stays unchanged.
     */
    static void titleChanged(PageController controller, String title) {
        ((com.jgoodies.panel.TitledPanel) controller.d()).setTitle(title);
    }

    static ItemFormatter getModel(PageController controller) {
        return controller.model;
    }

    static void saveCurrent(PageController controller, Object item) {
        controller.saveCurrent(item);
    }
    
    
    
    /**
     * Index 0 is the panel title; indices 1 and 2 are the model property names used by
     * registerListeners.
     */
    private final static String labels[] =
     {
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars(""))
     };
    
    
    /**
     * Changes only a one-character string, XOR-ing its single character with a fixed key.
     */
    private static char[] toXorChars(String s) {
        char[] data = s.toCharArray();
        if(data.length==1) data[0] ^= 0x41;
        return data;
    }
    
    
    
    /**
     * XORs each character in place with one of five keys chosen by j % 5, then interns the result.
     */
    private static String fromXorChars(char[] data) {
        int    key;
        for( int i = (data.length), j = 0; i>j; j++ ) {
            switch( j%5 ) {
               case 0: key = 0x37; break;
               case 1: key = 0x3e; break;
               case 2: key = 0x2f; break;
               case 3: key = 0x67; break;
                default: key = 0x41;
            }
            data[j] = (char)(data[j]^key);
        }
        return new String(data).intern();
    }

}
