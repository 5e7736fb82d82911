/*
 * Wraps a History model with back, forward and home Swing actions and two popup menus that list
 * the items reachable in each direction. navigateTo, goBack, goNext and goHome all end in
 * recordItem. recordItem adds the item to the history, rebuilds both menus, then recomputes the
 * action labels and enabled states from the history's previous and next items. MenuItemListener
 * reaches the private history and refreshMenus through the static accessors: it moves the cursor
 * directly and then asks for a rebuild. reset swaps in an empty History of the same capacity and
 * disables all three actions.
 */
package com.jgoodies.uifextras.history;

import com.jgoodies.b.b.i;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ActionMethod;
import com.jgoodies.application.core.ResourceLocator;

import java.util.Iterator;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Manages a history list and associated history list navigation actions. 
 * Transparently enables, disables actions and updates action labels.
 *
 */

public class HistoryController<E> extends i {
    
    /**
     * Loaded once per class; getBackLabel and getForwardLabel take their label texts from it,
     * passing the described item as an extra argument when there is one.
     */
    private static final ResourceLocator resourceMap =
            Application.getResourceMap(HistoryController.class);
    
    /**
     * Kept so that every History created by reset gets the same limit.
     */
    private final int capacity;
    
    private final Action backAction;
    private final Action forwardAction;
    private final Action homeAction;
    
    private final JPopupMenu backMenu;
    private final JPopupMenu forwardMenu;
    
    /**
     * Not final because reset replaces it with a fresh, empty History.
     */
    private History<E> history;

	/**
	 * The home target: goHome records it, and homeAction is enabled only while it is non-null and
	 * differs from the current item.
	 */
	private E selection;

    
    // Instance creation ****************************************************
    
    public HistoryController(int capacity, String backActionKey, String forwardActionKey, String homeActionKey) {
        boolean guarded = guard;
        this.capacity = capacity;
        
        ActionMap actions = Application.getActionMap(this);        
        backAction = actions.get(backActionKey);
        forwardAction = actions.get(forwardActionKey);
        homeAction = actions.get(homeActionKey);
                
        backMenu = new JPopupMenu();
        backMenu.putClientProperty(strings[3], true);
        forwardMenu = new JPopupMenu();
        forwardMenu.putClientProperty(strings[3], true);
        
        // Must run after the three actions are fetched, because reset calls setEnabled on each of
        // them; a key missing from the action map would make that call fail.
        reset();
        if (guarded) {
            i.c_2++;
        }
    }

    public E getSelection() {
		return selection;
	}

	/**
	 * Changing the selection does not re-evaluate homeAction by itself; that only happens in
	 * updateActions, on the next record or menu refresh.
	 */
	public void setSelection(E selection) {
		Object old = getSelection();
		this.selection = selection;
		a(strings[0], old, selection);
	}
	
	// Public API ***********************************************************

	public E getCurrentItem() {
		// Null until the first item has been recorded or after reset.
		return history.current();
	}
	
	/**
	 * Invoked when some instance navigated to a new item, 
	 * e.g. a tab has been selected or a view changed.
	 * Records the item in this controller's history unless it is already the current item.
	 */
    public void navigateTo(E newItem) {        
        E currentItem = getCurrentItem();
        if (a(currentItem,newItem)) {
        	return; //we were at the item, no need to do anything, the history is same
        }
        recordItem(newItem); //item is not the current one, time to record it        
    }
    
    /** Resets the history data model to its initial "empty" state
     *  and disables all navigation actions. */    
    public void reset() {
        boolean guarded = guard;
        history = new History(capacity);
        backAction.setEnabled(false);
        forwardAction.setEnabled(false);
        homeAction.setEnabled(false);
        if (i.c_2 != 0) {
            guard = !guarded;
        }
    }
    
    @ActionMethod(key="history.goBack")
    public void goBack() {        
        // back already moves the cursor and returns the new current item, so the add inside
        // recordItem finds it equal to current() and inserts nothing; the call only rebuilds menus
        // and actions. With no earlier item, back returns null and recordItem returns at once.
        E previous = history.back();
        recordItem(previous);
    }
    
    @ActionMethod(key="history.goNext")
    public void goNext() {
        // forward returns the item at the old cursor, which becomes current(); as in goBack,
        // recordItem then only refreshes the menus and actions.
        E next = history.forward();
        recordItem(next);
    }

    @ActionMethod(key="history.goHome")
    public void goHome() {
        // Adds the selection as a new item after the cursor; a null selection records nothing.
        recordItem(selection);
    }
    
    public Action getBackAction() {
        return backAction;
    }
    
    public Action getForwardAction() {
        return forwardAction;
    }

    public Action getHomeAction() {
        return homeAction;
    }
    

    // Computing Strings for Actions and Menu Items *************************
    
    protected String describe(E item) {
        // Overridable; the default shortens the text to at most 60 characters through abbreviate.
        return abbreviate(item.toString(), 60);
    }
        
    private String getBackLabel() {
        E previous = history.previous();
        // With no previous item the plain label at strings[8] is used; otherwise the strings[9]
        // label is formatted with the described item.
        return null == previous
            ? resourceMap.getString(strings[8])
            : resourceMap.getString(strings[9], describe(previous));
    }
    
    private String getForwardLabel() {
        E next = history.next();
        return null == next
            ? resourceMap.getString(strings[4])
            : resourceMap.getString(strings[5], describe(next));
    }

	/**
	 * The order matters: the menus and labels are built from the history state after the add.
	 */
	private void recordItem(E item) {		
		if (item == null) {
			return; // nothing to record
		}

		history.add(item);
		fillMenu(backMenu, history.backwardItems(), true);
        fillMenu(forwardMenu, history.forwardItems(), false);
        updateActions();
        a(strings[7], null, item);
	}

	private static String abbreviate(String src, int maxLength) {
		int length = src.length();
		
		if (length <= maxLength) {
			return src;
		}
		
		// Example: with length 100 and maxLength 60, the head is the first 30 characters and
		// secondPartLength is 60 - 30 - 3 = 27, so the tail is substring(73, 99).
		int firstPartLength = maxLength / 2;
		int secondPartLength = maxLength - firstPartLength - "...".length();
		String firstPart = src.substring(0, firstPartLength);
		String secondPart = src.substring(length - secondPartLength, length - 1);
		return firstPart + "" + secondPart;
	}
    
    /**
     * Each action gets the same label under two keys, strings[1] and strings[2]; back and forward
     * are enabled exactly when a previous or next item exists.
     */
    private void updateActions() {
        E current = getCurrentItem();
        E previous = history.previous();
        E nextItem = history.next();
        
        String backLabel = getBackLabel();        
        String forwardLabel = getForwardLabel();        
        
        backAction.putValue(strings[1], backLabel);
        backAction.putValue(strings[2], backLabel);
        
        forwardAction.putValue(strings[1], forwardLabel);
        forwardAction.putValue(strings[2], forwardLabel);        
        
        backAction.setEnabled(previous != null);
        forwardAction.setEnabled(nextItem != null);
        homeAction.setEnabled(selection != null && !selection.equals(current));
    }
    
    /**
     * Clears the menu and then adds one entry per iterator element, numbered from 1. That number
     * is the step count given to the listener, so the first back entry moves back one step. For
     * example, with the cursor at 4, the back entries are items 2, 1 and 0, carrying 1, 2 and 3.
     */
    private void fillMenu(JPopupMenu menu, Iterator<E> items, boolean back) {
        menu.removeAll();
        int number = 1;
        while (items.hasNext()) {
            E item = items.next();
            JMenuItem menuItem = new JMenuItem(describe(item));
            menuItem.putClientProperty(strings[6], true);
            menuItem.addActionListener(new MenuItemListener(this, number, back));
            menu.add(menuItem);
            if (guard) {
            	break;
            }
            number++;
        }
    }
	
	/**
	 * Same rebuild as the tail of recordItem but without adding an item; it is used after the
	 * cursor was moved directly through moveBack or moveForward.
	 */
	private void refreshMenus() {
        fillMenu(backMenu, history.backwardItems(),true);
        fillMenu(forwardMenu, history.forwardItems(),false);
        updateActions();
        a(strings[7], null, getCurrentItem());
	}

	// Accessors for MenuItemListener
	static History history(HistoryController controller) {
		return controller.history;
	}

	static void refreshMenus(HistoryController controller) {
		controller.refreshMenus();
	}
    
	/**
	 * Built once at class load and indexed by position throughout the class, so the entries keep
	 * their order.
	 */
	private final static String[] strings = { decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")) };

	public static boolean guard;

	/**
	 * Only a one-character string has its single char XORed with 0x4f; longer or empty strings
	 * pass through unchanged into decrypt.
	 */
	private static char[] toChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length == 1) {
			ca[0] ^= 0x4f;
		}
		return ca;
	}

	/**
	 * XORs each char in place with a key picked by its index modulo 5, then interns the resulting
	 * string.
	 */
	private static String decrypt(char[] encrypted) {
		char[] ca = encrypted;
		for (int i = 0, m = ca.length; i < m; i++) {
			char base = ca[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x78;
				break;
			case 1:
				key = 0x18;
				break;
			case 2:
				key = 0x01;
				break;
			case 3:
				key = 0x4a;
				break;
			default:
				key = 0x4f;
			}
			ca[i] = (char) (base ^ key);
		}
		return new String(ca).intern();
	}
}
