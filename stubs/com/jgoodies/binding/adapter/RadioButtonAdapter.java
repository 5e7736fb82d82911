// Stand-in for the binding library: a button model that is selected while the value model
// holds its choice, and writes the choice when selected.
package com.jgoodies.binding.adapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JToggleButton;

import com.jgoodies.binding.value.ValueModel;

public class RadioButtonAdapter extends JToggleButton.ToggleButtonModel {

	private final ValueModel subject;
	private final Object choice;


	public RadioButtonAdapter(ValueModel subject, Object choice) {
		this.subject = subject;
		this.choice = choice;
		subject.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				update();
			}
		});
		update();
	}


	public void setSelected(boolean b) {
		if (b) {
			subject.setValue(choice);
		}
		update();
	}


	private void update() {
		Object value = subject.getValue();
		super.setSelected(choice == null ? value == null : choice.equals(value));
	}

}
