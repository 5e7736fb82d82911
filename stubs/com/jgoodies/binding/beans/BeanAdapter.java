// Stand-in for the binding library: hands out one property value model per property name,
// all on the same bean channel, so that setting another bean moves them all.
package com.jgoodies.binding.beans;

import java.util.HashMap;
import java.util.Map;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

public class BeanAdapter<B> {

	private final ValueModel beanChannel;

	private final boolean observeChanges;

	private final Map<String, PropertyAdapter<B>> valueModels = new HashMap<String, PropertyAdapter<B>>();


	public BeanAdapter(B bean, boolean observeChanges) {
		this(new ValueHolder(bean, true), observeChanges);
	}


	public BeanAdapter(ValueModel beanChannel, boolean observeChanges) {
		this.beanChannel = beanChannel;
		this.observeChanges = observeChanges;
	}


	@SuppressWarnings("unchecked")
	public B getBean() {
		return (B) beanChannel.getValue();
	}


	public void setBean(B newBean) {
		beanChannel.setValue(newBean);
	}


	public PropertyAdapter<B> getValueModel(String propertyName) {
		PropertyAdapter<B> valueModel = valueModels.get(propertyName);
		if (valueModel == null) {
			valueModel = new PropertyAdapter<B>(beanChannel, propertyName, observeChanges);
			valueModels.put(propertyName, valueModel);
		}
		return valueModel;
	}

}
