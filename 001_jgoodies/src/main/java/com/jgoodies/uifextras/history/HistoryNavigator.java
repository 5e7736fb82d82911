package com.jgoodies.uifextras.history;

import com.jgoodies.a.b.i;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.l;

import java.util.Iterator;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Navigates or traverses items or locations that can be navigated 
 * to via back and next operations, and can be jumped to by menu
 * selection. 
 *
 */
public class HistoryNavigator<E> extends com.jgoodies.a.b.i {
    private static final l log;

    /** Maximum number of items kept. */
    private final int capacity;

    /** Goes back to the previous item. */
    private final Action backAction;

    /** Goes next to the following item. */
    private final Action nextAction;

    /** Jumps home to the current item. */
    private final Action homeAction;

    /** Holds an item for each possible "back" choice. */
    private final JPopupMenu backMenu;

    /** Holds an item for each possible "next" choice. */
    private final JPopupMenu nextMenu;

    private E current;
    HistoryStack<E> history;

    /**
     * Switch checked by the navigation code; when set, the loops over
     * history items stop after their first element.
     */
    static public boolean singleStep;

    // Instance Creation and Initialization ***********************************

    /**
     * Creates a navigator with the given history capacity that uses
     * the actions of the given names.
     */
    public HistoryNavigator(int capacity, 
                            String goBackActionName, 
                            String goNextActionName, 
                            String goHomeActionName) {
        super();
        boolean singleStep = HistoryNavigator.singleStep;
        this.capacity = capacity;

        ActionMap actionMap = Application.a(this);
        backAction = actionMap.get(goBackActionName);
        nextAction = actionMap.get(goNextActionName);
        homeAction = actionMap.get(goHomeActionName);

        backMenu = new JPopupMenu();
        backMenu.putClientProperty(encoded[4], Boolean.TRUE);
        nextMenu = new JPopupMenu();
        nextMenu.putClientProperty(encoded[4], Boolean.TRUE);

        reset();
        if (singleStep) {
            i.c_2 = !i.c_2;
        }
    }

    // Public API *************************************************************

    /**
     * Returns the current item.
     * 
     * @return the current item
     */
    public E getCurrent() {
        return current;
    }

    /**
     * Sets the current item, the one that <em>Home</em> jumps to,
     * and fires a property change. The history is left unchanged.
     */
    public void setCurrent(E newCurrent) {
        E old = getCurrent();
        current = newCurrent;
        a(encoded[6], old, newCurrent);
    }

    /**
     * Returns the item at the history's cursor.
     * 
     * @return the top item
     */
    public E getTop() {
        return history.current();
    }

    /**
     * Change the given item to be the top item while preserving history.
     * If the new item equals the top item
     * then this operation has no effect. Otherwise the item is pushed
     * on the history the same as if the user had navigated to this item.
     * 
     * @param newItem the new current item
     */
    public void navigateTo(E newItem) {
        if (a(getTop(), newItem)) return;

        push(newItem);
    }

    /**
     * Replaces the backing history with an empty one.
     */
    public void reset() {
        boolean singleStep = HistoryNavigator.singleStep;
        history = new HistoryStack<E>(capacity);
        backAction.setEnabled(false);
        nextAction.setEnabled(false);
        homeAction.setEnabled(false);
        if (i.c_2) {
            HistoryNavigator.singleStep = !singleStep;
        }
    }

    // Begin history navigation actions

    @com.jgoodies.c.b.c(a = "history.goBack")
    public void goBack() {
        push(history.back());
    }

    @com.jgoodies.c.b.c(a = "history.goNext")
    public void goNext() {
        push(history.forward());
    }

    @com.jgoodies.c.b.c(a = "history.goHome")
    public void goHome() {
        push(current);
    }

    // Begin history actions access

    public Action getBackAction() {
        return backAction;
    }

    public Action getNextAction() {
        return nextAction;
    }

    public Action getHomeAction() {
        return homeAction;
    }

    // End history actions access

    /**
     * Describes the given item in the <em>Back</em> and <em>Next</em> menus.
     * 
     * @param item  the item to be described
     * @return  a short description of the item
     */
    protected String describe(E item) {
        return shorten(item.toString(), 60);
    }

    private String backLabel() {
        E previous = history.previous();
        return null == previous ? log.a(encoded[0])
                : log.a(encoded[1], describe(previous));
    }

    private String nextLabel() {
        E next = history.next();

        return null == next ? log.a(encoded[8])
                : log.a(encoded[7], describe(next));
    }

    // Private History Updates ************************************************

    /**
     * Top level method for pushing an item on the history. Used to add items
     * and modify history due to user navigation.
     */
    private void push(E newItem) {
        if (null == newItem)
            return;

        history.add(newItem);
        fillMenu(backMenu, history.itemsBack(), true);
        fillMenu(nextMenu, history.itemsForward(), false);
        refreshActions();
        a(encoded[5],
                null, newItem);
    }

    /**
     * Shorten the given string if it exceeds the specified maximum length.
     * Cut in the middle part of the given original, not at the end.
     * 
     * @param original  the string to be shortened
     * @param maxLength  the maximum number of characters
     * @return the shortened string
     */
    private static String shorten(String original, int maxLength) {
        int length = original.length();
        if (length <= maxLength) return original;

        int l1 = maxLength / 2;
        int l3 = maxLength - l1 - 3;
        String s1 = original.substring(0, l1);
        String s3 = original.substring(length - l3, length - 1);
        String shortened = s1 + "" + s3;

        return shortened;
    }

    /**
     * Update actions due to changes in navigation or history: the back and
     * next actions get new descriptive values, and all three actions
     * get their enablement updated.
     */
    private void refreshActions() {
        E top, previous, next;
        String backLabel, nextLabel;

        top = getTop();
        previous = history.previous();
        next = history.next();
        backLabel = backLabel();
        nextLabel = nextLabel();

        backAction.putValue(encoded[3],
                backLabel);
        backAction.putValue(encoded[2],
                backLabel);
        nextAction.putValue(encoded[3],
                nextLabel);
        nextAction.putValue(encoded[2],
                nextLabel);

        backAction.setEnabled(previous != null);
        nextAction.setEnabled(next != null);
        homeAction.setEnabled(current != null && !current.equals(top));
    }

    /**
     * Refills the given menu with an item for each element of the iterator.
     * Selecting an item moves the history by the item's position,
     * back or forward as given by the direction.
     */
    private void fillMenu(final JPopupMenu menu,
            final Iterator<E> obsolete,
            final boolean direction) {
        boolean singleStep = HistoryNavigator.singleStep;
        menu.removeAll();

        int elementCount = 1;
        while (obsolete.hasNext()) {
            JMenuItem menuItem = new JMenuItem(describe(obsolete.next()));
            menuItem.putClientProperty(encoded[9],
                    Boolean.TRUE);

            menuItem.addActionListener(
                    new HistoryItemListener(this, elementCount, direction));
            menu.add(menuItem);
            elementCount++;

            if (singleStep) {
                break;
            }
        }

    }

    void refreshMenus() {
        fillMenu(backMenu, history.itemsBack(), true);
        fillMenu(nextMenu, history.itemsForward(), false);
        refreshActions();
        // Notify listeners about the new top item.
        a(encoded[5],
            null,
            getTop());
    }

    // obfuscated properties
    private static final String[] encoded = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    static {
        log = Application.a(HistoryNavigator.class);
    }


    private static char[] decodeChars(String s) {
        char[] source = s.toCharArray();
        if (source.length == 1) { // String with only one character, fix it
            source[0] ^= 92;
        }
        return source;
    }

    private static String decodeString(char[] source) {
        char[] destination = source;
        for (int index = 0, length = destination.length; index < length; index++) {
            destination[index] ^= getKey(index);
        }
        return new String(destination).intern();
    }

    private static int getKey(int index) {
        switch (index % 5) {
        case 0:
            return 72;
        case 1:
            return 119;
        case 2:
            return 67;
        case 3:
            return 80;
        default:
            return 92;
        }
    }

}
