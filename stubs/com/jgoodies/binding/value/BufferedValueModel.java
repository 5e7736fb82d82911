// Stand-in for the binding library: holds edits of a subject value until the trigger
// channel turns TRUE (commit to the subject) or FALSE (drop the edits).
package com.jgoodies.binding.value;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class BufferedValueModel extends AbstractValueModel {

	private final ValueModel subject;

	private Object buffer;

	/**
	 * The library's model also reports this flag as its bound "buffering" property. This stub
	 * keeps the flag private and fires no change for it.
	 */
	private boolean buffering;


	public BufferedValueModel(ValueModel subject, ValueModel triggerChannel) {
		this.subject = subject;
		subject.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!buffering) {
					fireValueChange(evt.getOldValue(), evt.getNewValue());
				}
			}
		});
		triggerChannel.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (Boolean.TRUE.equals(evt.getNewValue())) {
					commit();
				} else if (Boolean.FALSE.equals(evt.getNewValue())) {
					flush();
				}
			}
		});
	}


	public Object getValue() {
		return buffering ? buffer : subject.getValue();
	}


	public void setValue(Object newValue) {
		Object oldValue = getValue();
		buffer = newValue;
		buffering = true;
		fireValueChange(oldValue, newValue);
	}


	private void commit() {
		if (buffering) {
			buffering = false;
			subject.setValue(buffer);
			buffer = null;
		}
	}


	private void flush() {
		if (buffering) {
			Object oldValue = buffer;
			buffering = false;
			buffer = null;
			fireValueChange(oldValue, subject.getValue());
		}
	}

}
