// Stand-in for the binding library: a property change listener that delivers the last
// event to delayedPropertyChange once the delay has passed; when coalescing, each new
// event within the delay restarts it.
package com.jgoodies.binding.beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Timer;

public abstract class DelayedPropertyChangeHandler implements PropertyChangeListener {

	private final Timer timer;

	private final boolean coalesce;

	private PropertyChangeEvent pendingEvent;


	public DelayedPropertyChangeHandler(int delay, boolean coalesce) {
		this.coalesce = coalesce;
		timer = new Timer(delay, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delayedPropertyChange(pendingEvent);
			}
		});
		timer.setRepeats(false);
	}


	public final void propertyChange(PropertyChangeEvent evt) {
		pendingEvent = evt;
		if (!timer.isRunning()) {
			timer.start();
		} else if (coalesce) {
			timer.restart();
		}
	}


	public abstract void delayedPropertyChange(PropertyChangeEvent evt);

}
