// Stand-in for the binding library: creates components that follow a value model and
// write their edits back to it.
package com.jgoodies.binding.adapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

public class BasicComponentFactory {

	protected BasicComponentFactory() {
		// Holds static factory methods only.
	}


	public static JCheckBox createCheckBox(ValueModel valueModel, String text) {
		JCheckBox checkBox = new JCheckBox(text);
		checkBox.setModel(new ToggleButtonAdapter(valueModel, Boolean.TRUE, Boolean.FALSE));
		return checkBox;
	}


	public static JTextField createTextField(ValueModel valueModel, boolean commitOnFocusLost) {
		JTextField textField = new JTextField();
		Bindings.bind(textField, valueModel, commitOnFocusLost);
		return textField;
	}


	public static JFormattedTextField createFormattedTextField(final ValueModel valueModel, Format format) {
		final JFormattedTextField textField = new JFormattedTextField(format);
		final boolean[] updating = { false };
		textField.setValue(valueModel.getValue());
		textField.addPropertyChangeListener("value", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!updating[0]) {
					updating[0] = true;
					valueModel.setValue(evt.getNewValue());
					updating[0] = false;
				}
			}
		});
		valueModel.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!updating[0]) {
					updating[0] = true;
					textField.setValue(evt.getNewValue());
					updating[0] = false;
				}
			}
		});
		return textField;
	}


	/**
	 * Unlike the library's long field, which turns empty text into null and null into empty text,
	 * this stub has no empty-value mapping, so an emptied field fails to parse and its text
	 * reverts instead of writing null.
	 */
	public static JFormattedTextField createLongField(ValueModel valueModel) {
		return createFormattedTextField(valueModel, NumberFormat.getIntegerInstance());
	}


	public static <E> JList<E> createList(SelectionInList<E> selectionInList, ListCellRenderer<? super E> cellRenderer) {
		JList<E> list = new JList<E>(selectionInList);
		list.setSelectionModel(new SingleListSelectionAdapter(selectionInList.getSelectionIndexHolder()));
		list.setCellRenderer(cellRenderer);
		return list;
	}

}
