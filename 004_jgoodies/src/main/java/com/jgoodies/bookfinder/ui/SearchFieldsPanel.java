/*
 * A lazily built tab body with a form of text fields. Each field is bound to a buffered property
 * of the PresentationModel passed in by MainTabbedPanel. createComponent creates the fields and
 * then appends rows for three of them in a fixed order. It reads MainTabbedPanel.optionsVisible
 * before building, and if the flag was set it bumps i.c_2 afterwards.
 */
package com.jgoodies.bookfinder.ui;

import com.jgoodies.b.b.i;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class SearchFieldsPanel extends LazyComponent {


	/**
	 * Owned by the calling dialog; its trigger decides when the buffered edits reach the bean.
	 */
	private final PresentationModel models;
	/**
	 * Built at class load: 1 is the FormLayout column spec, 4 to 7 are bound property names, and
	 * 0, 2 and 3 are the row texts.
	 */
	private final static String[] strings = new String[]{
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
	private JTextField nameField;
	private JTextField authorField;
	private JTextField isbnField;
	private JTextField keywordField;

	SearchFieldsPanel(PresentationModel models) {
		this.models = models;
	}


	/*
	 * Creates and configures all text fields. */
	private void createFields() {
		// The true argument makes the field commit to its buffered model on focus loss, not only
		// on Enter.
		nameField = BasicComponentFactory.createTextField(models.getBufferedModel(strings[7]), true);
		// The name and keyword fields get 20 columns and the shorter fields 10, which sets their
		// preferred widths.
		nameField.setColumns(20);

		authorField = BasicComponentFactory.createTextField(models.getBufferedModel(strings[4]), true);
		authorField.setColumns(10);

		isbnField = BasicComponentFactory.createTextField(models.getBufferedModel(strings[6]), true);
		isbnField.setColumns(10);

		keywordField = BasicComponentFactory.createTextField(models.getBufferedModel(strings[5]), true);
		keywordField.setColumns(20);
	}


	@Override
	protected JComponent createComponent() {
		// Read before building, so the counter bump below depends on the flag's value at entry.
		final boolean shouldClassPhaseIn = MainTabbedPanel.optionsVisible;
		// Must run before the append calls, or the builder would receive null fields.
		createFields();
		FormLayout layout = new FormLayout(strings[1]);
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);
		builder.a(com.jgoodies.c.b.a_2.e_2);
		builder.a(false);

		// The rows appear in append order: name, author, then ISBN.
		builder.append(strings[3], nameField);
		builder.append(strings[0], authorField);
		builder.append(strings[2], isbnField);
		JPanel strRunPanel = builder.getPanel();

		if (shouldClassPhaseIn) {
			i.c_2++;
		}
		return strRunPanel;
	}

	/**
	 * XORs each character in place with one of five keys, chosen by its position modulo 5, then
	 * returns the interned string.
	 */
	private static String decodeString(char mask[]) {
		for (int i = 0, length = mask.length; length > i; i++) {
			switch (i % 5) {
				case 0:
					mask[i] = (char) (mask[i] ^ (char) 0x7b);
					break;
				case 1:
					mask[i] = (char) (mask[i] ^ (char) 0x13);
					break;
				case 2:
					mask[i] = (char) (mask[i] ^ (char) 0x2e);
					break;
				case 3:
					mask[i] = (char) (mask[i] ^ (char) 0x24);
					break;
				default:
					mask[i] = (char) (mask[i] ^ (char) 0x4f);
					break;
			}
		}
		return (new String(mask)).intern();
	}

	/**
	 * A one-character input gets an extra XOR with the fifth key; other lengths pass through
	 * unchanged.
	 */
	private static char[] decodeChars(String text) {
		char[] ret = text.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= (char) 0x4f;
		}
		return ret;
	}


}
