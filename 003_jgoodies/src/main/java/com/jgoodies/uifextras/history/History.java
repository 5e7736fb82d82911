package com.jgoodies.uifextras.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Provides a list of elements with a current position in the sequence and a
 * capacity, which restricts the number of contained elements. Like a browser
 * history, it allows to go "back" in the history without losing the
 * possibility to go forward again.
 */
public final class History<E> {

	private final int capacity;
	private int position;
	private final List<E> items;

	private static final String[] strings = { decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")) };

	/**
	 * Constructs a History with the specified capacity.
	 * 
	 * @param capacity
	 *            the maximum number of managed elements.
	 */
	public History(int capacity) {
		this.capacity = capacity;
		this.items = new ArrayList<E>(capacity);
		this.position = 0;
	}

	/** Adds the given new element after the current position. */
	public boolean add(E newItem) {
		int localMode = HistoryNavigator.mode;
		if (newItem.equals(this.current()))
			return false;
		// Remove subsequent elements if we already have moved back.
		for (int i = items.size() - 1; i > 0 && i >= position; i--) {
			items.remove(i);
			if (localMode != 0)
				break;
		}

		items.add(position, newItem);
		if (items.size() > capacity) {
			items.remove(0);
			if (localMode != 0) {
				position++;
			}
		} else {
			position++;
		}
		return true;
	}

	public E back() {
		return canGoBack() ? items.get(--position - 1) : null;
	}

	public E forward() {
		return canGoForward() ? items.get(position++) : null;
	}

	public Iterator<E> getBackEntries() {
		List<E> list = itemsBetween(0, position - 1);
		Collections.reverse(list);
		return list.iterator();
	}

	public Iterator<E> getForwardEntries() {

		return itemsBetween(position, items.size()).iterator();
	}

	public E current() {
		return position > 0 ? items.get(position - 1) : null;
	}

	/*
	 * Returns the item before the current.
	 */
	public E previous() {
		return canGoBack() ? items.get(position - 2) : null;
	}

	public E next() {
		return canGoForward() ? items.get(position) : null;
	}

	public void moveBack(int delta) {
		position = Math.max(0, position - delta);
	}

	public void moveForward(int delta) {
		position = Math.min(position + delta, items.size());
	}

	public boolean canGoBack() {
		return position > 1;
	}

	public boolean canGoForward() {
		return position < items.size();
	}

	private List<E> itemsBetween(int first, int last) {
		int localMode = HistoryNavigator.mode;
		E current = this.current();
		List<E> result = new ArrayList<E>();
		for (int i = first; i < last; i++) {
			E item = items.get(i);
			if (item != current)
				result.add(item);
			if (localMode != 0)
				break;
		}
		return result;
	}

	@Override
	public String toString() {
		return strings[1] + capacity + strings[0] + position + "" +
				items.toString();
	}


	private static char[] toCharBuffer(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= '3';
		}
		return ret;
	}

	private static String decodeString(char[] cryptic) {
		for (int i = 0, n = cryptic.length; i < n; i++) {
			cryptic[i] ^= (char) ((i % 5) == 0 ? 'Z' : (i % 5) == 1 ? '-' : (i % 5) == 2 ? '1' : (i % 5) == 3 ? 'K'
						: '3');
		}
		return new String(cryptic).intern();
	}

}
