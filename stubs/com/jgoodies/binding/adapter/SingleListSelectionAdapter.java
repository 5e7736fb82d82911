// Stand-in for the binding library: a single-selection list selection model that follows
// an index value model and writes the selected index (or -1) back to it.
package com.jgoodies.binding.adapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.jgoodies.binding.value.ValueModel;

public class SingleListSelectionAdapter extends DefaultListSelectionModel {

	private final ValueModel selectionIndexHolder;

	private boolean updating;


	public SingleListSelectionAdapter(ValueModel selectionIndexHolder) {
		this.selectionIndexHolder = selectionIndexHolder;
		// Later calls may still switch this model to another selection mode, which the library's
		// adapter rejects; a multiple selection here writes only its lowest index to the holder.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		selectionIndexHolder.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				update();
			}
		});
		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!updating && !e.getValueIsAdjusting()) {
					updating = true;
					SingleListSelectionAdapter.this.selectionIndexHolder.setValue(Integer.valueOf(getMinSelectionIndex()));
					updating = false;
				}
			}
		});
		update();
	}


	private void update() {
		if (updating) {
			return;
		}
		updating = true;
		Object value = selectionIndexHolder.getValue();
		int index = value == null ? -1 : ((Integer) value).intValue();
		if (index < 0) {
			clearSelection();
		} else {
			setSelectionInterval(index, index);
		}
		updating = false;
	}

}
