// Stand-in for the binding library's bean property value model under its short name.
package com.jgoodies.a.b;

import com.jgoodies.a.e.db;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

public class n<B> extends PropertyAdapter<B> implements db {

	public n(ValueModel beanChannel, String propertyName, boolean observeChanges) {
		super(beanChannel, propertyName, observeChanges);
	}

}
