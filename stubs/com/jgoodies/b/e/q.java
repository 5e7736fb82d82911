// Stand-in for the binding library's value holder under its short name (part 004).
package com.jgoodies.b.e;

import com.jgoodies.binding.value.ValueHolder;

public class q extends ValueHolder implements db {

	public q() {
		super();
	}


	public q(Object initialValue, boolean identityCheck) {
		super(initialValue, identityCheck);
	}

}
