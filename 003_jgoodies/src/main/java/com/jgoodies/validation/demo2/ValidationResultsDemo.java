/*
 * Shows one ValidationResultModel through five views at once: a result label, an icon label, a
 * list, a text area and a text pane, plus four buttons that each put a fixed result into the
 * model. The constructor creates the model and seeds it before any view exists. createFrame then
 * calls buildPanel, which creates the buttons first, then builds each view from the same model and
 * lays them out. Texts, layout specs and the frame title come from the static labels array, which
 * is filled once when the class loads.
 */
package com.jgoodies.validation.demo2;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import com.jgoodies.b.a.d;
import com.jgoodies.b.b.c;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.demo.util.AbstractDemo;
import com.jgoodies.validation.demo.util.SampleResults;
import com.jgoodies.validation.util.DefaultValidationResultModel;
import com.jgoodies.validation.view.ValidationResultViewFactory;

/**
 * A showcase for validation results. Demonstrates the
 * use of {@link ValidationResultModel} and
 * {@link ValidationResultViewFactory}.
 * 
 */
public final class ValidationResultsDemo extends AbstractDemo {

    /**
     * This is the one model that every view and every ResultButtonAction uses; the actions reach
     * it through getValidationModel.
     */
    private final ValidationResultModel validationModel;

    private JButton noneButton;
    private JButton errorsButton;
    private JButton warningsButton;
    private JButton mixedButton;


    // Launching ****************************************************************

    /**
     * Lauches the ValidationResultsDemo.
     *
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        launch(ValidationResultsDemo.class, args);
    }


    // Instance Creation ********************************************************

    public ValidationResultsDemo() {
        validationModel = new DefaultValidationResultModel();
        // The views are created later from this model, so they first appear showing this seeded
        // result rather than an empty one.
        validationModel.setResult(SampleResults.getMixedResult());
    }


    // Building *****************************************************************

    @Override
    protected void createFrame(String[] args) {
        JFrame frame = buildFrame(labels[12]);
        frame.add(buildPanel());
        showFrame(frame);
    }

    private void createButtons() {
        // noneButton sets ValidationResult.EMPTY, and the other three set sample results from
        // SampleResults, each passed into a separate ResultButtonAction.
        noneButton = new JButton(
                new ResultButtonAction(this, labels[3], ValidationResult.EMPTY));
        errorsButton = new JButton(
		        new ResultButtonAction(this, labels[1], SampleResults.getErrorsResult()));
        warningsButton = new JButton(
		        new ResultButtonAction(this, labels[0], SampleResults.getWarningsResult()));
        mixedButton = new JButton(
		        new ResultButtonAction(this, labels[2], SampleResults.getMixedResult()));
    }


    public JComponent buildPanel() {
        boolean initialized = ValidationFormDemo.initialized;
        // This must run before createButtonBar, which reads the four button fields; those fields
        // are null until createButtons has set them.
        createButtons();

        FormLayout layout = new FormLayout(
                labels[6],
                labels[4]);

        d builder = new d(layout);
        builder.p();
        CellConstraints cc = new CellConstraints();

        builder.a(labels[11],  cc.a(1, 1));
        // Each factory call creates a new view bound to validationModel, so a result set by any
        // button is shown through all five views.
        builder.a(ValidationResultViewFactory.createResultLabel(validationModel), cc.a(3, 1));
        builder.a(labels[7],          cc.a(1, 3));
        builder.a(ValidationResultViewFactory.createResultIconLabel(validationModel), cc.a(3, 3));
        builder.a(labels[10],          cc.a(1, 5, labels[5]));
        builder.a(ValidationResultViewFactory.createResultList(validationModel), cc.a(3, 5));
        builder.a(labels[9], cc.a(1, 7, labels[5]));
        builder.a(ValidationResultViewFactory.createResultTextArea(validationModel), cc.a(3, 7));
        builder.a(labels[8],       cc.a(1, 9, labels[5]));
        builder.a(ValidationResultViewFactory.createResultTextPane(validationModel), cc.a(3, 9));
        builder.a(createButtonBar(), cc.a(1, 11, 3));

        JPanel value = builder.o();
        if (com.jgoodies.a.b.l.c_2 != 0)
            ValidationFormDemo.initialized = !initialized;
        return value;
    }
    private JComponent createButtonBar() {
        return c.a(
                noneButton, errorsButton, warningsButton, mixedButton);
    }

    /** Gives the button actions access to the result model. */
    static ValidationResultModel getValidationModel(ValidationResultsDemo demo) {
        return demo.validationModel;
    }

    /**
     * A string of exactly one character has that character XORed with 24 first; a string of any
     * other length becomes its char array unchanged.
     */
    private static char[] toChars(String str) {
        char[] value = str.toCharArray();
        if (value.length == 1) value[0] ^= 24;
        return value;
    }


// Building Helper Code *****************************************************

    private static String decode(char[] chars) {
	// Each character is XORed in place with a mask that repeats every five positions, so index 11
	// uses 11 % 5 = 1 and mask 113. The result is interned.
	for (int i = 0, length = chars.length; i < length; i++) {
	    char mask;
	    switch(i % 5) {
	    case 0 :
		mask = 10;
		break;
	    case 1 :
		mask = 113;
		break;
	    case 2 :
		mask = 92;
		break;
	    case 3 :
		mask = 72;
		break;
	    default :
		mask = 24;
	    }
	    chars[i] ^= mask;
	}
	return new String(chars).intern();
    }

 /**
  * Filled once when the class loads, in declaration order; every use refers to an entry by index,
  * so adding or reordering entries changes which text or layout spec each call receives.
  */
 private static final String[] labels = {
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars("")),
			decode(
		toChars(""))
		};

}
