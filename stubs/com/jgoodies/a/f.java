// Stand-in for the binding library's presentation model under its short name.
package com.jgoodies.a;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

public class f<B> extends PresentationModel<B> {

	public f(B bean, ValueModel triggerChannel) {
		super(bean, triggerChannel);
	}

}
