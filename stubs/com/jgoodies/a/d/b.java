// Stand-in for the binding library's selection in list under its short name.
package com.jgoodies.a.d;

import com.jgoodies.a.e.db;
import com.jgoodies.a.e.q;
import com.jgoodies.binding.list.SelectionInList;

public class b<E> extends SelectionInList<E> {

	public b() {
		super(new q(), new q());
	}


	public db getSelectionHolder() {
		return (db) super.getSelectionHolder();
	}

}
