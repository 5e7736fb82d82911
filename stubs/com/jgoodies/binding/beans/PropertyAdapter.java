// Stand-in for the binding library: a value model that reads and writes one property
// of a bean by reflection; the bean is held in a bean channel. When it observes changes,
// it registers with the bean for that property and passes its changes on.
// A property the bean does not have (or cannot read or write) reads as null and takes no writes.
package com.jgoodies.binding.beans;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

public class PropertyAdapter<B> extends AbstractValueModel {

	private final ValueModel beanChannel;

	private final String propertyName;

	private final boolean observeChanges;

	private Object observedBean;

	private final PropertyChangeListener propertyChangeHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			fireValueChange(evt.getOldValue(), evt.getNewValue());
		}
	};


	public PropertyAdapter(B bean, String propertyName) {
		this(bean, propertyName, false);
	}


	public PropertyAdapter(B bean, String propertyName, boolean observeChanges) {
		this(new ValueHolder(bean, true), propertyName, observeChanges);
	}


	public PropertyAdapter(ValueModel beanChannel, String propertyName, boolean observeChanges) {
		this.beanChannel = beanChannel;
		this.propertyName = propertyName;
		this.observeChanges = observeChanges;
		beanChannel.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				observe(evt.getNewValue());
				fireValueChange(null, getValue());
			}
		});
		observe(beanChannel.getValue());
	}


	public Object getValue() {
		Object bean = beanChannel.getValue();
		PropertyDescriptor descriptor = descriptor(bean);
		return descriptor == null ? null : invoke(descriptor.getReadMethod(), bean);
	}


	public void setValue(Object newValue) {
		Object bean = beanChannel.getValue();
		PropertyDescriptor descriptor = descriptor(bean);
		if (descriptor != null) {
			invoke(descriptor.getWriteMethod(), bean, newValue);
		}
	}


	private PropertyDescriptor descriptor(Object bean) {
		if (bean == null) {
			return null;
		}
		try {
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (descriptor.getName().equals(propertyName)) {
					return descriptor;
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		}
		// A property the bean lacks gives null here; the library throws PropertyNotFoundException.
		return null;
	}


	private void observe(Object bean) {
		if (!observeChanges) {
			return;
		}
		if (observedBean != null) {
			listen(observedBean, "removePropertyChangeListener");
		}
		observedBean = bean;
		if (bean != null) {
			listen(bean, "addPropertyChangeListener");
		}
	}


	private void listen(Object bean, String methodName) {
		try {
			// A bean without these listener methods is ignored here; the library throws
			// PropertyUnboundException when observing.
			invoke(bean.getClass().getMethod(methodName, String.class, PropertyChangeListener.class),
					bean, propertyName, propertyChangeHandler);
		} catch (NoSuchMethodException e) {
			// The bean does not report property changes.
		}
	}


	private static Object invoke(Method method, Object bean, Object... args) {
		if (method == null) {
			return null;
		}
		// Both failures become IllegalStateException here; the library throws
		// PropertyAccessException.
		try {
			return method.invoke(bean, args);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

}
