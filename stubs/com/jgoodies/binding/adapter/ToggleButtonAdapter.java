// Stand-in for the binding library: a button model that is selected while the value model
// holds the selected value, and writes the selected or deselected value when toggled.
package com.jgoodies.binding.adapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JToggleButton;

import com.jgoodies.binding.value.ValueModel;

public class ToggleButtonAdapter extends JToggleButton.ToggleButtonModel {

	private final ValueModel subject;
	private final Object selectedValue;
	private final Object deselectedValue;


	/**
	 * Equal selected and deselected values are accepted here; the library rejects them.
	 */
	public ToggleButtonAdapter(ValueModel subject, Object selectedValue, Object deselectedValue) {
		this.subject = subject;
		this.selectedValue = selectedValue;
		this.deselectedValue = deselectedValue;
		subject.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				update();
			}
		});
		update();
	}


	public void setSelected(boolean b) {
		subject.setValue(b ? selectedValue : deselectedValue);
		update();
	}


	private void update() {
		Object value = subject.getValue();
		super.setSelected(selectedValue == null ? value == null : selectedValue.equals(value));
	}

}
