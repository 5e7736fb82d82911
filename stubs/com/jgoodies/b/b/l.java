// Stand-in for the binding library's property adapter under its short name (part 004).
package com.jgoodies.b.b;

import com.jgoodies.binding.beans.PropertyAdapter;

public class l<B> extends PropertyAdapter<B> {

	public l(B bean, String propertyName, boolean observeChanges) {
		super(bean, propertyName, observeChanges);
	}

}
