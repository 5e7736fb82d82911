// Stand-in for the binding library's bean property value model under its short name (part 004).
package com.jgoodies.b.b;

import com.jgoodies.b.e.db;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

public class k<B> extends PropertyAdapter<B> implements db {

	public k(ValueModel beanChannel, String propertyName, boolean observeChanges) {
		super(beanChannel, propertyName, observeChanges);
	}

}
