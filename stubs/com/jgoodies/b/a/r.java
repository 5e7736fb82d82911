// Stand-in for the binding library's list selection adapter under its short name (part 004).
package com.jgoodies.b.a;

import com.jgoodies.binding.adapter.SingleListSelectionAdapter;
import com.jgoodies.binding.value.ValueModel;

public class r extends SingleListSelectionAdapter {

	public r(ValueModel selectionIndexHolder) {
		super(selectionIndexHolder);
	}

}
