// Stand-in for the binding library's buffered value model under its short name.
package com.jgoodies.a.e;

import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.ValueModel;

public class m extends BufferedValueModel implements db {

	public m(ValueModel subject, ValueModel triggerChannel) {
		super(subject, triggerChannel);
	}

}
