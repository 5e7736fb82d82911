package com.jgoodies.application.internal;

import com.jgoodies.common.bean.Bean;

import java.beans.PropertyChangeSupport;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * An abstract {@link Bean} that ensures that observers are invoked
 * on the Swing event dispatch thread.
 *
 * @see com.jgoodies.common.bean.Bean
 * @see javax.swing.event.SwingPropertyChangeSupport
 */
public abstract class EDTBean extends Bean {


	// Instance Creation ******************************************************

	/**
	 * Creates and returns a {@link SwingPropertyChangeSupport} instance
	 * that fires changes in the Swing event thread by setting the
	 * {@code notifyOnEDT} flag to {@code true}.
	 *
	 * @param bean the source bean to be used for property change events
	 * @return a new PropertyChangeSupport instance
	 * @see SwingPropertyChangeSupport
	 */
	@Override
	protected PropertyChangeSupport createPropertyChangeSupport(Object bean) {
		// The second argument turns on notifyOnEDT, so listeners run on the event dispatch thread
		// even when a property changes on a worker thread. With false, listeners would run on
		// whichever thread fires the change and could touch Swing components off the EDT.
		return new SwingPropertyChangeSupport(bean, true);
	}

}
