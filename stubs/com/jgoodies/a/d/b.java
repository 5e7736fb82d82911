// Stand-in for the binding library's selection in list under its short name.
package com.jgoodies.a.d;

import com.jgoodies.a.e.db;
import com.jgoodies.a.e.q;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

public class b<E> extends SelectionInList<E> {

	public b() {
		this(new q(), new q());
	}


	public b(ValueModel listHolder, ValueModel selectionHolder) {
		super(listHolder, selectionHolder);
	}


	public db getSelectionHolder() {
		return (db) super.getSelectionHolder();
	}

}
