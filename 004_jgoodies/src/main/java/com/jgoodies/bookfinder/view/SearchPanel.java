package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.SearchModel;
import com.jgoodies.bookfinder.theme.Theme;
import com.jgoodies.application.core.Application;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.uifextras.components.GradientFill;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * A panel with two input fields, each with an action button.
 */
final class SearchPanel extends LazyComponent {

	private final SearchModel model;
	private JTextField firstField;
	private JButton firstButton;
	private JTextField secondField;
	private JButton secondButton;

	// Instance Creation ******************************************************

	/**
	 * Constructs a <code>SearchPanel</code> using the given model.
	 * 
	 * @param model
	 *            the application's search model
	 */
	SearchPanel(SearchModel model) {
		this.model = model;
	}

	// Accessors **************************************************************

	JTextField getFirstField() {
		return firstField;
	}

	JButton getFirstButton() {
		return firstButton;
	}
	
	// Component Building *****************************************************

	/**
	 * Creates and answers the main component for this panel.
	 */
    @Override
	protected JComponent createComponent() {
        TitledPanel panel = new TitledPanel(strings[4]);
		panel.setToolBar(createToolBar());
		panel.setContent(createForm());
		return panel;
	}

	/**
	 * Creates and answers this view's tool bar. The tool bar holds only
	 * a vertical strut.
	 * 
	 * @return the view's tool bar
	 */
	private JToolBar createToolBar() {
		com.jgoodies.d.c.d builder = new com.jgoodies.d.c.d();
		builder.a(Box.createVerticalStrut(23));
		return builder.e();
	}

	/**
	 * Creates and configures the fields and actions for this form.
	 */
	private void createFields() {
		com.jgoodies.binding.beans.BeanAdapter<SearchModel> adapter = new com.jgoodies.binding.beans.BeanAdapter<SearchModel>(model, true);

		secondField = com.jgoodies.binding.adapter.BasicComponentFactory.createTextField(
				adapter.getValueModel(strings[3]), false);
		firstField = com.jgoodies.binding.adapter.BasicComponentFactory.createTextField(
				adapter.getValueModel(strings[0]), false);

		secondField.setColumns(10);
		firstField.setColumns(10);

		ActionMap actions = Application.getActionMap(model);
		Action secondAction = actions.get(strings[1]);
		Action firstAction = actions.get(strings[2]);
		
		secondButton = new JButton(secondAction);
		firstButton = new JButton(firstAction);
		
		com.jgoodies.d.i.c.a(secondField, secondAction);
		com.jgoodies.d.i.c.a(firstField, firstAction);
	}

	/**
	 * Builds and answers the form for this input view.
	 * 
	 * @return the form panel for this view
	 */
	private JComponent createForm() {
		createFields();
				
		String s = strings[7];
		String e = strings[6];
		
		GradientFill gradient = GradientFill.createGradient(Theme.orange);
	
		com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(strings[9], strings[8]);
		com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout);
		builder.a(com.jgoodies.c.b.a_2.a(strings[5]));
		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();

		builder.a(s, cc.a(1, 1, 3));
		builder.a(firstField, cc.a(1, 3));
		builder.a(firstButton, cc.a(3, 3));
		builder.a(gradient, cc.a(1, 5, 3));
		builder.a(e, cc.a(1, 7, 3));
		builder.a(secondField, cc.a(1, 9));
		builder.a(secondButton, cc.a(3, 9));
				
		return builder.o();
	}

	// Convenience Methods ****************************************************

	private static final String[] strings = {
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars(""))
	};

	/**
	 * Converts the encoded text to characters; a single character is
	 * pre-masked.
	 */
	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x2f;
		}
		return chars;
	}

	/**
	 * Decodes the characters with a repeating five-value XOR key.
	 */
	private static String decodeStrings(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 25;
				break;
			case 1:
				key = 60;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 19;
				break;
			default:
				key = 47;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
