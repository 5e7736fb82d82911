// Stand-in for the binding library: a value model that holds its value itself.
package com.jgoodies.binding.value;

public class ValueHolder extends AbstractValueModel {

	private Object value;

	/** With identity check, setting an equal but other object is a change too. */
	private final boolean identityCheck;


	public ValueHolder() {
		this(null);
	}


	public ValueHolder(Object initialValue) {
		this(initialValue, false);
	}


	public ValueHolder(Object initialValue, boolean identityCheck) {
		this.value = initialValue;
		this.identityCheck = identityCheck;
	}


	public Object getValue() {
		return value;
	}


	public void setValue(Object newValue) {
		Object oldValue = value;
		value = newValue;
		if (identityCheck && oldValue != newValue && oldValue != null && oldValue.equals(newValue)) {
			oldValue = null;
		}
		fireValueChange(oldValue, newValue);
	}

}
