package com.jgoodies.uifextras.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * A MouseListener that creates and shows popup menus.
 * Provides default implementations of <t>mouse pressed</t>
 * and <t>mouse released</t> that show the popup menu if the
 * current mouse event is a popup trigger.
 * <p>
 * This implementation checks if the event is a popup trigger with
 * {@link MouseEvent#isPopupTrigger()}. If you need custom
 * behavior, please override <t>mouse pressed</t> or <t>mouse released</t>
 * to implement your custom logic.
 * <p>
 * If you set the reuse poup flag to <t>true</t>, the menu is
 * re-used in each <t>mouse pressed</t> or <t>mouse released</t> event.
 * In this case, the popup menu is only reset to <t>null</t>
 * if a property of the Swing {@link UIManager} changes; a listener
 * on the UIManager is added when the first popup menu is created.
 *
 */
public abstract class PopupMouseAdapter extends MouseAdapter {
    
    private final boolean reusePopup;

    private JPopupMenu popupMenu;
    private PropertyChangeListener listener;
    
    
    /**
     * An instance of PopupMouseAdapter with no re-use of the popup menu.
     */
    public PopupMouseAdapter() {
        this(false);
    }
    
    
    
    /**
     * Constructs a PopupMouseAdapter that optionally reuses the popup menu.
     *
     * @param reusePopup  <t>true</t> enables re-using a previously generated popup menu,
     *                    <t>false</t> builds a new menu each time the UI requests one
     */
    public PopupMouseAdapter(boolean reusePopup) {
        this.reusePopup = reusePopup;
    }
    
    
    // Abstract methods which should be provided by subclasses!
    //////////////////////////////////////////////////////////////////

    protected abstract JPopupMenu createPopupMenu(MouseEvent e);


    // Implementation of the MouseListener interface
    //////////////////////////////////////////////////////////////////

    @Override
    public void mousePressed(MouseEvent e) {
        showPopupIfTriggered(e);
    }


    @Override
    public void mouseReleased(MouseEvent e) {
        showPopupIfTriggered(e);
    }




    // Helper methods to get and/or show the popup menu
    /////////////////////////////////////////////////////////////


    private void showPopupIfTriggered(MouseEvent e) {
        if (e.isPopupTrigger()) {
            getPopupMenu(e).show(e.getComponent(), e.getX(), e.getY());
        }
    }


    private JPopupMenu getPopupMenu(MouseEvent e) {
        if (popupMenu == null || !reusePopup) {
            popupMenu = createPopupMenu(e);
            installListener();
        }
        return popupMenu;
    }




    /**
     * Adds the listener to the UIManager. Does nothing if the listener
     * is set before. 
     */
    private void installListener() {
        if (listener != null) {
            return;
        }
        listener = new PopupResetListener(this, null);
        UIManager.addPropertyChangeListener(listener);
    }


    
    
    // Plain static access to the popup menu field
    ////////////////////////////////////

    /*
     * Sets the popup menu of the given adapter and returns it.
     */
    static JPopupMenu setPopupMenu(PopupMouseAdapter target, JPopupMenu popupMenu) {
        target.popupMenu = popupMenu;
        return popupMenu;
    }
    
}
