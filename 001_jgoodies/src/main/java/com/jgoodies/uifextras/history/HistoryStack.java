package com.jgoodies.uifextras.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Combines back stack and forward stack for the history,
 * and splits and recombines back and forward stacks as needed.
 * 
 */
public final class HistoryStack<E> {
    private static final String[] encoded = {
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };


    /* cursor must be in [0,items.size()]. */

    /* items.toArray() has 0 <= element number < cursor on back stack and
     * cursor <= element number < length on forward stack. */

    /** The maximum number of items this stack can hold. */
    private final int capacity;

    /** Holds the stack's items, stack bottom at item 0. */
    private final List<E> items;

    /**
     * Ranges in [0..items.size()].
     * When zero, we are at the bottom of the back stack.
     * When items.size(), we are at the top of the forward stack.
     */
    private int cursor;

    // Instance Creation ******************************************************

    /**
     * Constructs a <tt>HistoryStack</tt> for the given capacity.
     * The capacity is the number of history items that can be
     * backed by this HistoryStack.
     * 
     * @param capacity the maximum number of items the stack can hold
     */
    public HistoryStack(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayList<E>(capacity);
        this.cursor = 0;
    }

    // Public API *************************************************************

    /**
     * Adds a new element which shall be the current element
     * on the top of the HistoryStack.  If the capacity is exceeded,
     * remove the element at the bottom.
     * 
     * @param newItem  the item to be added
     * @return true if the given item is added; false, if equal
     *     to the current value
     */
    public boolean add(E newItem) {
        boolean singleStep = HistoryNavigator.singleStep;

        // If newItem is the current item, do nothing.
        if (newItem.equals(current()))
            return false;

        // Remove elements on the forward stack
        for (int i = items.size() - 1; i > 0 && i >= cursor; --i) {
            items.remove(i);
            if (singleStep) break;
        }

        // Insert the new item at cursor position
        items.add(cursor, newItem);

        // If we are over capacity, delete the bottom element.
        if (items.size() > capacity) {
            items.remove(0);
            if (!singleStep)
                return true;
        }
        ++cursor;

        return true;
    }

    /**
     * Traverses one element back in the stack if possible,
     * else does nothing and returns null.
     * 
     * @return previous the previous item or null if none
     */
    public E back() {
        return canGoBack()
                ? items.get(--cursor - 1)
                : null;
    }

    /**
     * Traverses one element forward in the stack if possible,
     * else does nothing and returns null.
     * 
     * @return next the next item or null if none
     */
    public E forward() {
        return canGoForward()
                ? items.get(cursor++)
                : null;
    }

    /**
     * Provides an iterator over all stack items from before the top element
     * to the bottom of the stack.
     * 
     * @return the back iterator
     */
    public Iterator<E> itemsBack() {
        List<E> itemsBack = itemsBetween(0, cursor - 1);
        Collections.reverse(itemsBack);
        return itemsBack.iterator();
    }

    /**
     * Provides an iterator over all stack items from the top element
     * to the top of the stack.
     * 
     * @return the forward iterator
     */
    public Iterator<E> itemsForward() {
        return itemsBetween(cursor, items.size()).iterator();
    }

    /**
     * Returns the current element, or null if back stack is empty.
     * 
     * @return the current item or null if none
     */
    public E current() {
        return cursor > 0
                ? items.get(cursor - 1)
                : null;
    }

    /**
     * Get the topmost alive item before the top element.
     * If the back stack is empty, return null
     * 
     * @return the previous item or null if none
     */
    public E previous() {
        return canGoBack()
                ? items.get(cursor - 2)
                : null;
    }

    /**
     * Get the lowest alive item on the forward stack.
     * If the forward stack is empty, return null
     * 
     * @return the next item or null if none
     */
    public E next() {
        return canGoForward()
                ? items.get(cursor)
                : null;
    }

    /**
     * Moves back up the given number.
     * 
     * @param delta the number of elements to move back
     */
    public void moveBack(int delta) {
        cursor = Math.max(0, cursor - delta);
    }

    /**
     * Moves up forward the given number.
     * 
     * @param delta the number of elements to move forward
     */
    public void moveForward(int delta) {
        cursor = Math.min(cursor + delta, items.size());
    }

    public boolean canGoBack() {
        return cursor > 1;
    }

    public boolean canGoForward() {
        return cursor < items.size();
    }

    // Helper Code ************************************************************

    /**
     * Returns the items in the given index range except the current item
     * (compared by identity). If <code>singleStep</code> is set,
     * only the first index of the range is looked at.
     *
     * @param fromIndex the start position of the range of items to be returned
     * @param toIndex the end position of the range of items to be returned
     * @return the items between the given indices
     */
    private List<E> itemsBetween(int fromIndex, int toIndex) {
        boolean singleStep = HistoryNavigator.singleStep;
        E current = current();
        ArrayList<E> backward = new ArrayList<E>();

        for (int i = fromIndex; i < toIndex; i++) {
            E item = items.get(i);
            if (item != current)
                backward.add(item);
            if (singleStep) break;
        }

        return backward;
    }

    // Overriding Object ******************************************************

    /**
     * Describes the capacity, the cursor and the items of this stack.
     * 
     * @return a textual representation of the receiver
     */
    @Override
    public String toString() {
        return encoded[1]
                + capacity + encoded[0] + cursor + "" + items.toString();
    }

    private static char[] decodeChars(String s) {
        char[] source = s.toCharArray();
        if (source.length == 1) { // String with only one character, fix it
            source[0] ^= 49;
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
            return 60;
        case 1:
            return 17;
        case 2:
            return 90;
        case 3:
            return 100;
        default:
            return 49;
        }
    }

}
