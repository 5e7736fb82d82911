// Stand-in for the binding library's bean adapter under its short name (part 004);
// its value models are k.
package com.jgoodies.b.b;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

public class j<B> extends BeanAdapter<B> {

	public j(B bean, boolean observeChanges) {
		super(bean, observeChanges);
	}


	public j(ValueModel beanChannel, boolean observeChanges) {
		super(beanChannel, observeChanges);
	}


	public k<B> getValueModel(String propertyName) {
		return (k<B>) super.getValueModel(propertyName);
	}


	protected PropertyAdapter<B> createValueModel(ValueModel channel, String propertyName, boolean observe) {
		return new k<B>(channel, propertyName, observe);
	}

}
