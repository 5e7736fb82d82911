// Stand-in for the binding library: passes the subject's value changes on after a delay;
// when coalescing, a change within the delay restarts it and only the last one is passed on.
package com.jgoodies.binding.value;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Timer;

public class DelayedValueModel extends AbstractValueModel {

	private final ValueModel subject;

	private final Timer timer;

	private Object pendingOldValue;


	public DelayedValueModel(ValueModel subject, int delay, final boolean coalesce) {
		this.subject = subject;
		timer = new Timer(delay, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireValueChange(pendingOldValue, getValue());
			}
		});
		timer.setRepeats(false);
		// Here changes of the subject are delayed; the binding library passes them on at once.
		subject.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!timer.isRunning()) {
					pendingOldValue = evt.getOldValue();
					timer.start();
				} else if (coalesce) {
					timer.restart();
				}
			}
		});
	}


	public Object getValue() {
		return subject.getValue();
	}


	/**
	 * Writes at once; the library writes the subject only after the delay.
	 */
	public void setValue(Object newValue) {
		subject.setValue(newValue);
	}

}
