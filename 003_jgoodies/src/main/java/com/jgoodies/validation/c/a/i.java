/*
 * Builds a demo window that stacks four titled sections, each a small two-row form of text fields,
 * from strings decoded once at class load. The call path is createFrame, then buildPanel, which
 * first fills the field members and registers four of them with a_2.a before any section builder
 * reads them. The first two sections use fresh or plainly labeled fields. The third and fourth use
 * the shared instance fields, and each hands its finished container to a different a_2 call.
 */
package com.jgoodies.validation.c.a;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public final class i extends com.jgoodies.validation.demo.util.AbstractDemo {

	private JLabel		titleLabel;
	private JLabel		noteLabel;
	/**
	 * Only the third and fourth sections place these fields; bindFieldValidation registers the
	 * first, second, fourth and fifth, leaving the third and sixth unregistered.
	 */
	private JTextField	firstField;
	private JTextField	secondField;
	private JTextField	thirdField;
	private JTextField	fourthField;
	private JTextField	fifthField;
	private JTextField	sixthField;


	public static void main(String[] args) {
		launch(i.class, args);
	}


	// Frame Building *********************************************************

	@Override
	protected void createFrame(String[] args) {
		JFrame frame = buildFrame(encodedStrings[3]);
		frame.add(buildPanel());
		showFrame(frame);
	}


	// Field Creation *********************************************************

	private void createFields() {
		// Both labels take their foreground from createLabel and must exist before
		// buildSecondPanel and buildNotePanel add them, or those builders would add null.
		titleLabel	= createLabel(encodedStrings[6]);
		noteLabel		= createLabel(encodedStrings[8]);

		firstField   = new JTextField();
		secondField  = new JTextField();
		thirdField   = new JTextField();
		fourthField  = new JTextField();
		fifthField   = new JTextField();
		sixthField   = new JTextField();
	}

	/**
	 * The third and sixth fields are deliberately left out, so each sub-form mixes registered and
	 * unregistered fields.
	 */
	private void bindFieldValidation() {
		com.jgoodies.validation.e.a_2.a(firstField, true);
		com.jgoodies.validation.e.a_2.a(secondField, true);
		com.jgoodies.validation.e.a_2.a(fourthField, true);
		com.jgoodies.validation.e.a_2.a(fifthField, true);
	}


	// Panel Building *********************************************************

	public JComponent buildPanel() {
		// Order matters: createFields must run first, because bindFieldValidation and the section
		// builders read the field members and would otherwise get null.
		createFields();
		bindFieldValidation();

		com.jgoodies.forms.layout.FormLayout layoutSpec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[12],
			encodedStrings[16]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layoutSpec);
		builder.p();

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		// Each header goes on rows 1, 5, 9 and 13, and its section panel on the row two below it
		// (3, 7, 11, 15).
		builder.c(encodedStrings[15], acs.a(1, 1));
		builder.a(buildFirstPanel(), acs.a(1, 3));

		builder.c(encodedStrings[11], acs.a(1, 5));
		builder.a(buildSecondPanel(), acs.a(1, 7));

		builder.c(encodedStrings[13], acs.a(1, 9));
		builder.a(buildThirdPanel(), acs.a(1, 11));

		builder.c(encodedStrings[14], acs.a(1, 13));
		builder.a(buildFourthPanel(), acs.a(1, 15));

		return builder.o();
	}


	/**
	 * Creates its own new text fields rather than using members, so none of them is reached by
	 * bindFieldValidation.
	 */
	private JComponent buildFirstPanel() {
		com.jgoodies.forms.layout.FormLayout layoutSpec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[5],
			encodedStrings[7]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layoutSpec);

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(encodedStrings[10],    acs.a(1, 1));
		builder.a(new JTextField(), acs.a(3, 1, 3));

		builder.a(encodedStrings[9],  acs.a(1, 3));
		builder.a(new JTextField(), acs.a(3, 3));
		builder.a(new JTextField(), acs.a(5, 3));
		return builder.o();
	}


	/**
	 * Shares the layout strings of the first section, but puts the colored titleLabel and a nested
	 * note panel where the first section has plain string labels.
	 */
	private JComponent buildSecondPanel() {
		com.jgoodies.forms.layout.FormLayout layoutSpec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[5],
			encodedStrings[7]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layoutSpec);

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(titleLabel,    acs.a(1, 1));
		builder.a(new JTextField(), acs.a(3, 1, 3));

		builder.a(buildNotePanel(), acs.a(1, 3));
		builder.a(new JTextField(), acs.a(3, 3));
		builder.a(new JTextField(), acs.a(5, 3));
		return builder.o();
	}


	/**
	 * Wraps noteLabel and one more decoded string in a layout of its own, so the pair fills the
	 * single label cell at row 3.
	 */
	private JComponent buildNotePanel() {
		com.jgoodies.forms.layout.FormLayout layoutSpec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[0],
			encodedStrings[2]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layoutSpec);
		builder.a(noteLabel);
		builder.h();
		builder.b(encodedStrings[1]);
		return builder.o();
	}


	private JComponent buildThirdPanel() {
		com.jgoodies.forms.layout.FormLayout layoutSpec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[5],
			encodedStrings[7]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layoutSpec);

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(encodedStrings[6],    acs.a(1, 1));
		builder.a(firstField, acs.a(3, 1, 3));

		builder.a(encodedStrings[4],  acs.a(1, 3));
		builder.a(secondField, acs.a(3, 3));
		builder.a(thirdField,  acs.a(5, 3));

		// The third and fourth sections are built alike; they differ in their fields and in
		// whether the container goes to a_2.a or a_2.c.
		com.jgoodies.validation.e.a_2.a((Container) builder.o());
		return builder.o();
	}


	private JComponent buildFourthPanel() {
		com.jgoodies.forms.layout.FormLayout layoutSpec = new com.jgoodies.forms.layout.FormLayout(
			encodedStrings[5],
			encodedStrings[7]);
		com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layoutSpec);

		com.jgoodies.forms.layout.CellConstraints acs = new com.jgoodies.forms.layout.CellConstraints();
		builder.a(encodedStrings[6],    acs.a(1, 1));
		builder.a(fourthField, acs.a(3, 1, 3));

		builder.a(encodedStrings[4],  acs.a(1, 3));
		builder.a(fifthField, acs.a(3, 3));
		builder.a(sixthField,  acs.a(5, 3));

		com.jgoodies.validation.e.a_2.c((Container) builder.o());
		return builder.o();
	}


	// Helper Code ************************************************************

	private static JLabel createLabel(String text) {
		// Gives every label made here the same foreground color taken from a_2.a().
		JLabel label = new JLabel(text);
		label.setForeground(com.jgoodies.validation.e.a_2.a());
		return label;
	}


    /**
     * Decoded once during class initialization; the code reads its entries only by index, so
     * reordering them changes which text appears where.
     */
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

	/**
	 * Only a single-character input gets an extra XOR with '7' here, so decodeString later applies
	 * both '7' and 'c' to it. Longer inputs pass through unchanged.
	 */
	private static char[] toXorChars(String string) {
		char[] xorChars = string.toCharArray();
		if (xorChars.length == 1) {
			xorChars[0] = (char) (xorChars[0] ^ '7');
		}
		return xorChars;
    }

    private static String decodeString(char[] xorChars) {
		int xorMask = '7';
		for (int i = 0, l = xorChars.length; i < l; i++) {
			switch (i % 5) {
				case 0:
					xorMask = 'c';
					break;
				case 1:
					xorMask = 'I';
					break;
				case 2:
					xorMask = '\u0012';
					break;
				case 3:
					xorMask = 'B';
					break;
				default:
					xorMask = '7';
					break;
			}
			xorChars[i] = (char) (xorChars[i] ^  xorMask);
		}
		return new String(xorChars).intern();
	}
}
