package com.jgoodies.uifextras.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track how user navigated from one object to another. Exposes the API making possible to go forward and back.
 * 
 */
public final class History<E> {
	private final int capacity;
	private final List<E> items;
	private int cursor;

	// Instance creation **********************************************
	public History(int capacity) {
		this.capacity = capacity;
		this.items = new ArrayList<E>(capacity);
		this.cursor = 0;
	}

	/**
	 * Enters a new item into the history list.
	 * 
	 * @param item
	 *            the item to enter
	 * @return true if the item has been added to history, false otherwise
	 */
	public boolean add(E item) {
		if (item.equals(current())) {
			return false; // item the same as current (leading) item in list, no
							// need to do anything
		}
		// drop the forward items, then enter the item
		for (int i = items.size() - 1; i > 0; i--) {
			if (i >= cursor) {
				items.remove(i);
				if (HistoryController.guard) {
					break;
				}
			} else {
				break;
			}
		}
		items.add(cursor, item);
		if (items.size() > capacity) {
			items.remove(0);
			if (HistoryController.guard) {
				cursor++;
			}
		} else {
			cursor++;
		}
		return true;
	}

	/**
	 * Goes backward by one step and returns the item that is brought to the
	 * top, and updates the internal model's state to reflect that a new item is
	 * current now. If no backward step is possible, does nothing and returns
	 * <code>null</code>
	 * 
	 * @return the item that will be brought to the top, or <code>null</code> if
	 *         no step backward is possible
	 */
	public E back() {
		if (hasPrevious()) {
			cursor--;

			return items.get(cursor - 1);
		} else {
			return null;
		}
	}

	/**
	 * Goes forward by one step and returns the item that is brought to the top,
	 * and updates the internal model's state to reflect that a new item is
	 * current now. If no forward step is possible, does nothing and returns
	 * <code>null</code>
	 * 
	 * @return the item that will be brought to the top, or <code>null</code> if
	 *         no step forward is possible
	 */
	public E forward() {
		if (hasNext()) {
			return items.get(cursor++);
		} else {
			return null;
		}
	}

	/**
	 * Returns an iterator over the items that can be brought to the top by
	 * stepping back
	 */
	public Iterator<E> backwardItems() {
		List<E> backwardItemsList = itemsBetween(0, cursor - 1);
		Collections.reverse(backwardItemsList);
		return backwardItemsList.iterator();
	}

	/**
	 * Returns an iterator over the items that can be brought to the top by
	 * stepping forward
	 */
	public Iterator<E> forwardItems() {
		List<E> forwardItemsList = itemsBetween(cursor, items.size());
		return forwardItemsList.iterator();
	}

	/**
	 * The current item, or <code>null</code> if there is none
	 * 
	 * @return the current item or <code>null</code>
	 */
	public E current() {
		return cursor > 0 ? items.get(cursor - 1) : null;
	}

	/**
	 * The item put to the top by the backward step if <code>back</code> is
	 * invoked again
	 * 
	 * @return the previous item or <code>null</code> if it is not possible to
	 *         go thus far back
	 */
	public E previous() {
		return hasPrevious() ? items.get(cursor - 2) : null;
	}

	/**
	 * The item put to the top by the forward step if <code>forward</code> is
	 * invoked again
	 * 
	 * @return the next item or <code>null</code> if it is not possible to go
	 *         further forward
	 */
	public E next() {
		return hasNext() ? items.get(cursor) : null;
	}

	/**
	 * Goes back multiple times
	 * 
	 * @param times
	 *            a number by which to go back
	 */
	public void moveBack(int times) {
		cursor = Math.max(0, cursor - times);
	}

	public void moveForward(int times) {
		cursor = Math.min(cursor + times, items.size());
	}

	/**
	 * Determines if backward navigation is possible, that is, if history list
	 * contains an item that can be brought to top by invoking <code>back()</code>
	 */
	public boolean hasPrevious() {
		return cursor > 1;
	}

	/**
	 * Determines if forward navigation is possible, that is, if history list
	 * contains an item that can be brought to top by invoking
	 * <code>forward</code>
	 */
	public boolean hasNext() {
		return cursor < items.size();
	}

	private List<E> itemsBetween(int start, int end) {
		Object current = current();
		ArrayList<E> items = new ArrayList<E>();
		loop: for (int i = start; i < end; i++) {
			Object k = this.items.get(i);
			if (k != current) {
				items.add((E) k);
			}
			if (HistoryController.guard) {
				break loop;
			}
		}

		return items;
	}

	@Override
	public String toString() {
		return strings[0] + capacity + strings[1] + cursor + ""
				+ items.toString();
	}

	private final static String[] strings = {
			decrypt(toChars("")),
			decrypt(toChars("")) };

	private static char[] toChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length == 1) {
			ca[0] ^= 0x29;
		}
		return ca;
	}

	private static String decrypt(char[] encrypted) {
		char[] ca = encrypted;
		for (int i = 0, m = ca.length; i < m; i++) {
			char base = ca[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x57;
				break;
			case 1:
				key = 0x1c;
				break;
			case 2:
				key = 0x17;
				break;
			case 3:
				key = 0x7b;
				break;
			default:
				key = 0x29;
			}
			ca[i] = (char) (base ^ key);
		}
		return new String(ca).intern();
	}
}
