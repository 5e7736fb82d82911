// Stand-in for the binding library's value holder under its short name.
package com.jgoodies.a.e;

import com.jgoodies.binding.value.ValueHolder;

public class q extends ValueHolder implements db {

	public q() {
		super();
	}


	public q(Object initialValue) {
		super(initialValue);
	}

}
