// Stand-in for the binding library's delayed property change handler under its short name.
package com.jgoodies.a.b;

import com.jgoodies.binding.beans.DelayedPropertyChangeHandler;

public abstract class f extends DelayedPropertyChangeHandler {

	public f(int delay, boolean coalesce) {
		super(delay, coalesce);
	}

}
