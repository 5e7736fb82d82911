// Stand-in for the binding library: a bean adapter that also hands out buffered value
// models, all committed or dropped by one trigger channel.
package com.jgoodies.binding;

import java.util.HashMap;
import java.util.Map;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.ValueModel;

public class PresentationModel<B> extends BeanAdapter<B> {

	private final ValueModel triggerChannel;

	private final Map<String, BufferedValueModel> bufferedModels = new HashMap<String, BufferedValueModel>();


	public PresentationModel(B bean, ValueModel triggerChannel) {
		super(bean, true);
		this.triggerChannel = triggerChannel;
	}


	public ValueModel getTriggerChannel() {
		return triggerChannel;
	}


	public ValueModel getBufferedModel(String propertyName) {
		BufferedValueModel bufferedModel = bufferedModels.get(propertyName);
		if (bufferedModel == null) {
			bufferedModel = new BufferedValueModel(getValueModel(propertyName), triggerChannel);
			bufferedModels.put(propertyName, bufferedModel);
		}
		return bufferedModel;
	}

}
