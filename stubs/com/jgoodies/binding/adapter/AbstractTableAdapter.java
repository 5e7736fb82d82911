// Stand-in for the binding library: a table model whose rows are the elements of a list
// model and which follows that list model's changes; subclasses supply the cell values.
package com.jgoodies.binding.adapter;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

public abstract class AbstractTableAdapter extends AbstractTableModel {

	private final ListModel<?> listModel;
	private final String[] columnNames;


	public AbstractTableAdapter(ListModel<?> listModel, String[] columnNames) {
		this.listModel = listModel;
		this.columnNames = columnNames;
		listModel.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				// Any change redraws all rows here; the library fires row inserts, deletes and
				// updates instead.
				fireTableDataChanged();
			}
			public void intervalRemoved(ListDataEvent e) {
				fireTableDataChanged();
			}
			public void contentsChanged(ListDataEvent e) {
				fireTableDataChanged();
			}
		});
	}


	public int getRowCount() {
		return listModel.getSize();
	}


	public int getColumnCount() {
		return columnNames.length;
	}


	public String getColumnName(int column) {
		return columnNames[column];
	}


	public Object getRow(int index) {
		return listModel.getElementAt(index);
	}

}
