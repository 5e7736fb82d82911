// Stand-in for the binding library's table adapter under its short name (part 004).
package com.jgoodies.b.a;

import javax.swing.ListModel;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

public abstract class ib extends AbstractTableAdapter {

	public ib(ListModel<?> listModel, String[] columnNames) {
		super(listModel, columnNames);
	}

}
