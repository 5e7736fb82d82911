// Stand-in for the binding library: a list model over a list held in a value model, with a
// selection holder and a selection index holder that are kept in step with each other and
// with the list.
package com.jgoodies.binding.list;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.bean.Bean;

/**
 * Unlike the library's class, this stub is not itself a value model of the selection and fires no
 * bean property changes; changes show only on the selection and index holders and as list data
 * events.
 */
public class SelectionInList<E> extends Bean implements ListModel<E> {

	private final ValueModel listHolder;
	private final ValueModel selectionHolder;
	private final ValueModel selectionIndexHolder;

	private final EventListenerList listenerList = new EventListenerList();

	/** The list when it is a list model itself: its changes are passed on. */
	private ListModel<?> observedList;

	private final ListDataListener listDataHandler = new ListDataListener() {
		public void intervalAdded(ListDataEvent e) {
			fireListDataEvent(e.getType(), e.getIndex0(), e.getIndex1());
		}
		public void intervalRemoved(ListDataEvent e) {
			fireListDataEvent(e.getType(), e.getIndex0(), e.getIndex1());
		}
		public void contentsChanged(ListDataEvent e) {
			fireListDataEvent(e.getType(), e.getIndex0(), e.getIndex1());
		}
	};


	public SelectionInList() {
		this(new ValueHolder(), new ValueHolder());
	}

	public SelectionInList(ValueModel listHolder, ValueModel selectionHolder) {
		this.listHolder = listHolder;
		this.selectionHolder = selectionHolder;
		this.selectionIndexHolder = new ValueHolder(Integer.valueOf(indexOf(selectionHolder.getValue())));
		observe(listHolder.getValue());
		listHolder.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				int oldSize = observedList != null ? observedList.getSize()
						: evt.getOldValue() instanceof List ? ((List<?>) evt.getOldValue()).size() : 0;
				observe(evt.getNewValue());
				fireListDataEvent(ListDataEvent.CONTENTS_CHANGED, 0, Math.max(oldSize, getSize()) - 1);
			}
		});
		selectionHolder.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				selectionIndexHolder.setValue(Integer.valueOf(indexOf(evt.getNewValue())));
			}
		});
		selectionIndexHolder.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				int index = ((Integer) evt.getNewValue()).intValue();
				if (index != indexOf(getSelection())) {
					SelectionInList.this.selectionHolder.setValue(index < 0 ? null : getElementAt(index));
				}
			}
		});
	}


	public void setList(List<E> newList) {
		listHolder.setValue(newList);
	}


	@SuppressWarnings("unchecked")
	public E getSelection() {
		return (E) selectionHolder.getValue();
	}


	/**
	 * No range check here, unlike the library, which throws IndexOutOfBoundsException outside -1
	 * to size minus 1; a value below -1 clears the selection, and one past the end reaches
	 * getElementAt with that index.
	 */
	public void setSelectionIndex(int newIndex) {
		selectionIndexHolder.setValue(Integer.valueOf(newIndex));
	}


	public ValueModel getSelectionHolder() {
		return selectionHolder;
	}


	public ValueModel getSelectionIndexHolder() {
		return selectionIndexHolder;
	}


	// ListModel over the held list *******************************************

	public int getSize() {
		Object list = listHolder.getValue();
		if (list instanceof ListModel) {
			return ((ListModel<?>) list).getSize();
		}
		return list == null ? 0 : ((List<?>) list).size();
	}


	@SuppressWarnings("unchecked")
	public E getElementAt(int index) {
		Object list = listHolder.getValue();
		return (E) (list instanceof ListModel ? ((ListModel<?>) list).getElementAt(index) : ((List<?>) list).get(index));
	}


	public void addListDataListener(ListDataListener l) {
		listenerList.add(ListDataListener.class, l);
	}


	public void removeListDataListener(ListDataListener l) {
		listenerList.remove(ListDataListener.class, l);
	}


	private int indexOf(Object element) {
		for (int i = 0, n = element == null ? 0 : getSize(); i < n; i++) {
			if (element.equals(getElementAt(i))) {
				return i;
			}
		}
		return -1;
	}


	private void observe(Object list) {
		if (observedList != null) {
			observedList.removeListDataListener(listDataHandler);
		}
		observedList = list instanceof ListModel ? (ListModel<?>) list : null;
		if (observedList != null) {
			observedList.addListDataListener(listDataHandler);
		}
	}


	/**
	 * Tells the list's listeners of a change, then keeps the selection in step:
	 * a selection no longer in the list is cleared, else its index is updated.
	 */
	private void fireListDataEvent(int type, int index0, int index1) {
		ListDataEvent event = new ListDataEvent(this, type, index0, index1);
		for (ListDataListener l : listenerList.getListeners(ListDataListener.class)) {
			if (type == ListDataEvent.INTERVAL_ADDED) {
				l.intervalAdded(event);
			} else if (type == ListDataEvent.INTERVAL_REMOVED) {
				l.intervalRemoved(event);
			} else {
				l.contentsChanged(event);
			}
		}
		int index = indexOf(getSelection());
		if (index < 0 && getSelection() != null) {
			selectionHolder.setValue(null);
		} else {
			selectionIndexHolder.setValue(Integer.valueOf(index));
		}
	}

}
