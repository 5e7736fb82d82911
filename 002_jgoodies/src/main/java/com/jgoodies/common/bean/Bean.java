package com.jgoodies.common.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The bean base of the whole program: bound properties through a
 * {@link PropertyChangeSupport} that subclasses may replace.
 */
public abstract class Bean {

	/** Flags and counters that callers read and write. */
	public static int c_2;
	public static int counter;
	public static int debugFlag;
	public static boolean toggleState;

	/**
	 * Transient and created on first use, so a deserialized bean starts without listeners and
	 * builds a new support when needed.
	 */
	private transient PropertyChangeSupport changeSupport;


	/**
	 * Creates the support that fires this bean's property changes.
	 */
	protected PropertyChangeSupport createPropertyChangeSupport(Object bean) {
		// Subclasses override this to supply another support; support() calls it on first use.
		return new PropertyChangeSupport(bean);
	}


	private PropertyChangeSupport support() {
		// The lazy creation is not synchronized.
		if (changeSupport == null) {
			changeSupport = createPropertyChangeSupport(this);
		}
		return changeSupport;
	}


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support().addPropertyChangeListener(listener);
	}


	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support().addPropertyChangeListener(propertyName, listener);
	}


	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support().removePropertyChangeListener(propertyName, listener);
	}


	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// PropertyChangeSupport fires nothing when old and new are equal and not null.
		support().firePropertyChange(propertyName, oldValue, newValue);
	}


	protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
		support().firePropertyChange(propertyName, oldValue, newValue);
	}


	protected void a(String propertyName, Object oldValue, Object newValue) {
		firePropertyChange(propertyName, oldValue, newValue);
	}


	/**
	 * Tell whether the two values are equal, both may be null.
	 */
	protected boolean a(Object value1, Object value2) {
		return equals(value1, value2);
	}


	protected boolean equals(Object value1, Object value2) {
		// null equals only null; otherwise value1.equals decides. Example: (null, null) is true,
		// (null, "x") is false.
		return value1 == null ? value2 == null : value1.equals(value2);
	}

}
