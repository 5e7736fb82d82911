// Stand-in for the binding library's delayed value model under its short name (part 004).
package com.jgoodies.b.e;

import com.jgoodies.binding.value.DelayedValueModel;
import com.jgoodies.binding.value.ValueModel;

public class o extends DelayedValueModel implements db {

	public o(ValueModel subject, int delay, boolean coalesce) {
		super(subject, delay, coalesce);
	}

}
