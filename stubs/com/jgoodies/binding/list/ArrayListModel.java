// Stand-in for the binding library: an array list that fires list data events on addAll and clear.
package com.jgoodies.binding.list;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ArrayListModel<E> extends ArrayList<E> implements ObservableList<E> {

	private final EventListenerList listenerList = new EventListenerList();


	/**
	 * Only addAll and clear fire events in this stub; add, remove and set change the list
	 * silently, unlike the library's list model, which reports every change.
	 */
	public boolean addAll(Collection<? extends E> c) {
		int first = size();
		boolean changed = super.addAll(c);
		if (changed) {
			fire(ListDataEvent.INTERVAL_ADDED, first, size() - 1);
		}
		return changed;
	}


	public void clear() {
		int last = size() - 1;
		super.clear();
		if (last >= 0) {
			fire(ListDataEvent.INTERVAL_REMOVED, 0, last);
		}
	}


	public int getSize() {
		return size();
	}


	public E getElementAt(int index) {
		return get(index);
	}


	public void addListDataListener(ListDataListener l) {
		listenerList.add(ListDataListener.class, l);
	}


	public void removeListDataListener(ListDataListener l) {
		listenerList.remove(ListDataListener.class, l);
	}


	private void fire(int type, int index0, int index1) {
		ListDataEvent event = new ListDataEvent(this, type, index0, index1);
		for (ListDataListener l : listenerList.getListeners(ListDataListener.class)) {
			if (type == ListDataEvent.INTERVAL_ADDED) {
				l.intervalAdded(event);
			} else {
				l.intervalRemoved(event);
			}
		}
	}

}
