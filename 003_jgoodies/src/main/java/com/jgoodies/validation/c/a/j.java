package com.jgoodies.validation.c.a;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import com.jgoodies.validation.demo2.ModelResultAction;

/**
 * Demonstrates how to use a {@link com.jgoodies.validation.c.e.k}
 * to display validation results set by four buttons.
 * One button sets an empty result, two buttons set an error and a
 * warning for one message key each, and the last button combines both
 * and shows two warnings and two errors.
 */
public final class j extends com.jgoodies.validation.demo.util.AbstractDemo {

	// Fields *****************************************************************

	private final com.jgoodies.validation.i validator;

	private static final Object firstKey;
	private static final Object secondKey;


	private JComponent	nameField;
	private JComponent	emailField;
	private JComponent	phoneField;
	private JComponent	zipField;

	private JButton 	validateButton;
	private JButton 	errorsButton;
	private JButton 	warningsButton;
	private JButton 	bothButton;


	// Instance Creation ******************************************************

	public static void main(String[] args) {
		launch(j.class, args);
	}

	@Override
	protected void createFrame(String[] args) {
		JFrame frame = buildFrame(encodedStrings[16]);
		frame.add(buildPanel());
		showFrame(frame);
	}


	public j() {
		this.validator = new com.jgoodies.validation.d.b();
		validator.a(createFirstMessages());
	}


	// Field Creation *********************************************************

	private void createFields() {
		nameField	= new JTextField();
		emailField	= new JTextField();
		phoneField	= new JTextField();
		zipField 	= new JTextField();

		validateButton	= new JButton(new ModelResultAction(this, encodedStrings[1], com.jgoodies.validation.h.a));
		errorsButton		= new JButton(new ModelResultAction(this, encodedStrings[2], createFirstMessages()));
		warningsButton	= new JButton(new ModelResultAction(this, encodedStrings[0], createSecondMessages()));

		bothButton = new JButton(new ModelResultAction(this, encodedStrings[3],
								createCombinedMessages()));
	}


	private void bindFieldValidation() {
		com.jgoodies.validation.e.a_2.a(emailField, firstKey);
		com.jgoodies.validation.e.a_2.a(phoneField, secondKey);
		com.jgoodies.validation.e.a_2.a(zipField, firstKey, secondKey);
	}


	// Panel Building ********************************************************

	public JComponent buildPanel() {
	    boolean noRecursion = l.q;
		createFields();
		bindFieldValidation();

		com.jgoodies.forms.layout.FormLayout spec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[11],
			encodedStrings[10]);

		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(spec);
		builder.p();

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(encodedStrings[8],   acs.a(1, 1));
		builder.a(nameField, acs.a(3, 1));

		builder.a(encodedStrings[9],   acs.a(1, 3));
		builder.a(emailField, acs.a(3, 3));

		builder.a(encodedStrings[7],   acs.a(1, 5));
		builder.a(phoneField, acs.a(3, 5));

		builder.a(encodedStrings[4],   acs.a(1, 7));
		builder.a(zipField, acs.a(3, 7));

		builder.a(encodedStrings[5],   acs.a(1, 9,
				encodedStrings[6]));
		builder.a(com.jgoodies.validation.view.ValidationResultViewFactory.createResultList(validator), acs.a(3, 9));

		builder.a(buildButtonBar(), acs.a(1, 11, 3));

		com.jgoodies.validation.c.e.k panel = new com.jgoodies.validation.c.e.k(validator, builder.o());
		if (noRecursion) {
		    int counter = com.jgoodies.a.b.l.c_2;
		    counter++;
		    com.jgoodies.a.b.l.c_2 = counter;
		}
		return panel;
	}


	private JComponent buildButtonBar() {
	    return com.jgoodies.b.b.c.a(
			validateButton,
			errorsButton,
			warningsButton,
			bothButton);
	}


	// Creating Messages ******************************************************

	private static com.jgoodies.validation.h createFirstMessages() {
		com.jgoodies.validation.h validationResult = new com.jgoodies.validation.h();
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[15],
			com.jgoodies.validation.f.ERROR,
			firstKey));
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[14],
			com.jgoodies.validation.f.WARNING,
			firstKey));
		return validationResult;
	}


	private static com.jgoodies.validation.h createSecondMessages() {
		com.jgoodies.validation.h validationResult = new com.jgoodies.validation.h();
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[13],
			com.jgoodies.validation.f.ERROR,
			secondKey));
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[12],
			com.jgoodies.validation.f.WARNING,
			secondKey));
		return validationResult;
	}


	private static com.jgoodies.validation.h createCombinedMessages() {
		com.jgoodies.validation.h validationResult = new com.jgoodies.validation.h();
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[15],
			com.jgoodies.validation.f.ERROR,
			firstKey));
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[14],
			com.jgoodies.validation.f.WARNING,
			firstKey));
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[13],
			com.jgoodies.validation.f.ERROR,
			secondKey));
		validationResult.a(new com.jgoodies.validation.b.c(
			encodedStrings[12],
			com.jgoodies.validation.f.WARNING,
			secondKey));
		return validationResult;
	}

	// Internal Helper Code ***************************************************

	public static com.jgoodies.validation.i getValidator(j demo) {
		return demo.validator;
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
	decodeString(toXorChars("")),
	decodeString(toXorChars("")),
    };
	static {
		firstKey = decodeString(toXorChars(""));
		secondKey = decodeString(toXorChars(""));
	}
	private static char[] toXorChars(String string) {
		char[] xorChars = string.toCharArray();
		if (xorChars.length == 1) {
			xorChars[0] = (char) (xorChars[0] ^ 'h');
		}
		return xorChars;
    }

    private static String decodeString(char[] xorChars) {
		int xorMask = 'h';
		for (int i = 0, l = xorChars.length; i < l; i++) {
			switch (i % 5) {
				case 0:
					xorMask = '?';
					break;
				case 1:
					xorMask = '\u0014';
					break;
				case 2:
					xorMask = '\u0007';
					break;
				case 3:
					xorMask = '0';
					break;
				default:
					xorMask = 'h';
					break;
			}
			xorChars[i] = (char) (xorChars[i] ^  xorMask);
		}
		return new String(xorChars).intern();
	}
}
