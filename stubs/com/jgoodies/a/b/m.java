// Stand-in for the binding library's bean adapter under its short name; its value models are n.
package com.jgoodies.a.b;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueModel;

public class m<B> extends BeanAdapter<B> {

	public m(B bean, boolean observeChanges) {
		super(bean, observeChanges);
	}


	public m(ValueModel beanChannel, boolean observeChanges) {
		super(beanChannel, observeChanges);
	}


	public n<B> getValueModel(String propertyName) {
		return (n<B>) super.getValueModel(propertyName);
	}


	protected PropertyAdapter<B> createValueModel(ValueModel channel, String propertyName, boolean observe) {
		return new n<B>(channel, propertyName, observe);
	}

}
