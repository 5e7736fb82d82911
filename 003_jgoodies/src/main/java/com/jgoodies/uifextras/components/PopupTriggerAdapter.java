package com.jgoodies.uifextras.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * Can show pop up menus on platform-specific mouse triggers. Cached pop up
 * menus are dropped whenever a UIManager property changes, for example the
 * Look&Feel. Please note, that the UIManager listener is never removed
 * explicitly.
 *
 * @see PopupRefreshListener
 */
public abstract class PopupTriggerAdapter extends MouseAdapter {


    // Instance Fields *****************************************************

    private final boolean cacheMenu;
    private       JPopupMenu popupMenu;

    /**
     * Remembers the listener to the property changes of the UIManager.
     * May be <code>null</code> if no listener is installed. The listener
     * is initialized on the first pop up and never removed.
     */
    private PropertyChangeListener lafListener;


    // Construction ********************************************************

    /**
     * Constructs a PopupTriggerAdapter that builds a new pop up menu
     * for each pop up.
     *
     * @see #PopupTriggerAdapter(boolean)
     * @see #createPopupMenu(MouseEvent)
     */
    public PopupTriggerAdapter() {
        this(false); // default - do not cache menu
    }

    /**
     * Constructs a PopupTriggerAdapter that optionally builds and caches
     * a new pop up menu. If uncached, a new pop up menu is built for each
     * pop up.
     *
     * @param cacheMenu  controls whether or not (uses cached menu or rebuilds
     *                      a new menu)
     */
    public PopupTriggerAdapter(boolean cacheMenu) {
        this.cacheMenu = cacheMenu;
    }


    // Overriding Hooks *****************************************************

    /**
     * When the popup trigger occurs, this method is  called to get the pop up
     * menu for this mouse event.
     */
    protected abstract JPopupMenu createPopupMenu(MouseEvent e);


    // MouseListener Implementation *****************************************
    public void mousePressed(MouseEvent e) { maybeShowPopup(e); }
    public void mouseReleased(MouseEvent e) { maybeShowPopup(e); }


    // Helper Code **********************************************************

    /**
     * If the mouse event is the trigger for the pop up menu,
     * then retrieves the menu and
     * shows it at the location stored in the mouse event.
     */
    private void maybeShowPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            getPopupMenu(e).show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * When the popup trigger occurs, this method is  called to get the pop up
     * menu for this mouse event. Regards the cache state to determine whether
     * or not to create a new menu.
     * <p>
     * Also installs a listener for UIManager changes on the first pop up.
     */
    private JPopupMenu getPopupMenu(MouseEvent e) {
        if (popupMenu == null || !cacheMenu) {
            popupMenu = createPopupMenu(e);
            installListener();
        }
        return popupMenu;
    }

    /**
     * Installs a <code>PropertyChangeListener</code> on the UIManager.
     * This listener will remove the cached popup menu when a UIManager
     * property changes.
     */
    private void installListener() {
        if (lafListener == null) {
            lafListener = new PopupRefreshListener(this);
            UIManager.addPropertyChangeListener(lafListener);
        }
    }


    // Package API ********************************************************

    /**
     * Sets the cached pop up menu. Invoked by class PopupRefreshListener
     * with <code>null</code> on each UIManager property change.
     */
    static JPopupMenu setPopupMenu(PopupTriggerAdapter adapter, JPopupMenu popupMenu) {
        adapter.popupMenu = popupMenu;
        return popupMenu;
    }

}
