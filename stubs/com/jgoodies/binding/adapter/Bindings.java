// Stand-in for the binding library: binds a text component to a value model both ways;
// the text goes to the model on each edit, or on focus lost and Enter.
package com.jgoodies.binding.adapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import com.jgoodies.binding.value.ValueModel;

public class Bindings {

	protected Bindings() {
		// Holds static binding methods only.
	}


	public static void bind(JTextComponent textComponent, ValueModel valueModel) {
		bind(textComponent, valueModel, false);
	}


	public static void bind(final JTextComponent textComponent, final ValueModel valueModel,
			boolean commitOnFocusLost) {
		final boolean[] updating = { false };
		final Runnable commit = new Runnable() {
			public void run() {
				if (!updating[0]) {
					updating[0] = true;
					valueModel.setValue(textComponent.getText());
					updating[0] = false;
				}
			}
		};
		PropertyChangeListener modelHandler = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!updating[0]) {
					updating[0] = true;
					Object value = valueModel.getValue();
					textComponent.setText(value == null ? "" : value.toString());
					updating[0] = false;
				}
			}
		};
		modelHandler.propertyChange(null);
		valueModel.addValueChangeListener(modelHandler);
		if (commitOnFocusLost) {
			textComponent.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					commit.run();
				}
			});
			if (textComponent instanceof JTextField) {
				((JTextField) textComponent).addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						commit.run();
					}
				});
			}
		} else {
			textComponent.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					commit.run();
				}
				public void removeUpdate(DocumentEvent e) {
					commit.run();
				}
				public void changedUpdate(DocumentEvent e) {
					commit.run();
				}
			});
		}
	}

}
