// Stand-in for the binding library: the base of the value models, firing "value" changes.
package com.jgoodies.binding.value;

import java.beans.PropertyChangeListener;

import com.jgoodies.common.bean.Bean;

public abstract class AbstractValueModel extends Bean implements ValueModel {

	public static final String PROPERTY_VALUE = "value";


	public final void addValueChangeListener(PropertyChangeListener listener) {
		addPropertyChangeListener(PROPERTY_VALUE, listener);
	}


	protected final void fireValueChange(Object oldValue, Object newValue) {
		firePropertyChange(PROPERTY_VALUE, oldValue, newValue);
	}


	public long longValue() {
		return ((Number) getValue()).longValue();
	}

}
