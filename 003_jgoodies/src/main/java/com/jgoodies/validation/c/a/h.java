package com.jgoodies.validation.c.a;

import com.jgoodies.binding.value.ValueHolder;

import java.awt.KeyboardFocusManager;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public final class h extends com.jgoodies.validation.demo.util.AbstractDemo {

	/*
	 * The messages area displays an icon and related messages 
	 * at the top of the panel. It is initially invisible.
	 */
	private JLabel		messageLabel;
	private JTextArea	messageArea;
	private JComponent	messagePanel;

	private JTextField	textField;
	private JTextField	startDateField;
	private JTextField	endDateField;
	private JTextArea	notesArea;


	public static void main(String[] args) {
		launch(h.class, args);
	}


	// Frame Building *********************************************************

	@Override
	protected void createFrame(String[] args) {
		JFrame frame = buildFrame(encodedStrings[0]);
		frame.add(buildPanel());
		showFrame(frame);
	}


	// Field Creation *********************************************************

	private void createFields() {
		textField	 	= new JTextField();
		startDateField 	= com.jgoodies.validation.demo.util.DemoComponentFactory.createDateField	(new ValueHolder());
		endDateField 	= com.jgoodies.validation.demo.util.DemoComponentFactory.createDateField	(new ValueHolder());
		notesArea 		= new JTextArea();
	}

	private void bindFieldValidation() {
		com.jgoodies.validation.e.a_2.b(textField,	 encodedStrings[6]);
		com.jgoodies.validation.e.a_2.b(startDateField, encodedStrings[8]);
		com.jgoodies.validation.e.a_2.b(endDateField,   encodedStrings[9]);
		com.jgoodies.validation.e.a_2.b(notesArea,   encodedStrings[7]);
	}

	private void installFocusListener() {
		KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		kfm.addPropertyChangeListener(new e(this, null));
	}


	// Panel Building *********************************************************

	/**
	 * Builds a panel with the initially hidden message area on top
	 * and the details fields below.
	 */
	public JComponent buildPanel() {
		createFields();
		bindFieldValidation();
		installFocusListener();

		com.jgoodies.forms.layout.FormLayout spec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[12],
			encodedStrings[13]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(spec);
		builder.p();

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(buildMessagePanel(), acs.a(1, 1));
		builder.c(encodedStrings[14], acs.a(1, 3));
		builder.a(buildDetailsPanel(), acs.a(1, 5));
		return builder.o();
	}


	private JComponent buildDetailsPanel() {
		com.jgoodies.forms.layout.FormLayout spec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[3],
			encodedStrings[5]);
		spec.setRowGroups(new int[][]{{1,3,5,7}});
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(spec);

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(encodedStrings[1],       acs.a(1, 1));
		builder.a(textField, acs.a(3, 1, 3));
		builder.a(encodedStrings[2], acs.a(1, 3));
		builder.a(startDateField,   acs.a(3, 3));
		builder.a(endDateField,     acs.a(5, 3));
		builder.a(encodedStrings[4],       acs.a(1, 5));
		builder.a(new JScrollPane(notesArea), acs.a(3, 5, 4, 3));
		return builder.o();
	}


	// Messages Area Building **************************************************

	/**
	 * Creates, configures and answers a panel that shows a message icon
	 * and related validation messages. The message panel is invisible
	 * by default.
	 */
	private JComponent buildMessagePanel() {
		messageLabel = new JLabel(com.jgoodies.validation.view.ValidationResultViewFactory.getInfoIcon());
		messageArea  = new JTextArea(1, 38);
		messageArea.setEditable(false);
		messageArea.setOpaque(false);

		com.jgoodies.forms.layout.FormLayout spec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[11],
			encodedStrings[10]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(spec);
		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(messageLabel, acs.a(1, 1));
		builder.a(messageArea,  acs.a(3, 1));

		messagePanel = builder.o();
		messagePanel.setVisible(false);
		return messagePanel;
	}


	// Helper Code ************************************************************

	static JTextArea getMessageArea(h demo) {
		return demo.messageArea;
	}

	static JComponent getMessagePanel(h demo) {
		return demo.messagePanel;
	}


    private static final String[] encodedStrings = {
    	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
    	decodeString(toXorChars("")),
    	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
      	decodeString(toXorChars("")),
    	decodeString(toXorChars("")),
    	decodeString(toXorChars("")),
    	decodeString(toXorChars("")),
    };

	private static char[] toXorChars(String string) {
		char[] xorChars = string.toCharArray();
		if (xorChars.length == 1) {
			xorChars[0] = (char) (xorChars[0] ^ '\u0004');
		}
		return xorChars;
    }

    private static String decodeString(char[] xorChars) {
		int xorMask = '\u0004';
		for (int i = 0, l = xorChars.length; i < l; i++) {
			switch (i % 5) {
				case 0:
					xorMask = '\u001F';
					break;
				case 1:
					xorMask = 'G';
					break;
				case 2:
					xorMask = '&';
					break;
				case 3:
					xorMask = '\u0010';
					break;
				default:
					xorMask = '\u0004';
					break;
			}
			xorChars[i] = (char) (xorChars[i] ^  xorMask);
		}
		return new String(xorChars).intern();
	}
}
