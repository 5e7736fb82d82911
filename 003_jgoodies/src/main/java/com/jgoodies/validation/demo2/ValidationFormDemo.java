/*
 * Builds one window with three stacked sections, each holding a name field, a date field and a
 * result list bound to its own PersonModel. Two sections wrap their model in ValidatableFormModel,
 * and the third wraps it in BufferedFormModel, adding flush and commit buttons. The constructor
 * creates the three models. createFrame then calls buildPanel, which creates every component first
 * and then assembles the three sub-panels from those fields. Texts, layout specs and the keys
 * passed to getModel all come from the static labels array, which is filled once when the class
 * loads.
 */
package com.jgoodies.validation.demo2;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import com.jgoodies.b.a.d;
import com.jgoodies.b.b.c;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.validation.demo.model.PersonModel;
import com.jgoodies.validation.demo.model.ValidatableFormModel;
import com.jgoodies.validation.demo.util.AbstractDemo;
import com.jgoodies.validation.demo.util.DemoComponentFactory;
import com.jgoodies.validation.view.ValidationResultViewFactory;

/**
 * Demonstrates the use of ValidatableFormModel, 
 * ValidationResultModel and BufferedFormModel, and shows how
 * to apply them to form presentations.
 * 
 */
public final class ValidationFormDemo extends AbstractDemo {

    private final ValidatableFormModel formModel;

    private JTextField nameField;
    private JTextField dateField;
    private JComponent firstMessages;

    private final ValidatableFormModel secondFormModel;
    private JTextField secondNameField;
    private JTextField secondDateField;
    private JComponent secondMessages;

    private final BufferedFormModel bufferedFormModel;
    private JTextField bufferedNameField;
    private JTextField bufferedDateField;
    private JComponent bufferedMessages;
    private JButton flushButton; 
    private JButton commitButton;

    public static boolean initialized;
    
    // Launching ****************************************************************

    /**
     * Lauches the ValidationFormDemo.
     *
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        launch(ValidationFormDemo.class, args);
    }
    
    
    // Instance Creation ********************************************************
    
    public ValidationFormDemo() {
        // Each section gets its own PersonModel instance, so the three sections do not edit the
        // same object.
        formModel = new ValidatableFormModel(new PersonModel());
        secondFormModel = new ValidatableFormModel(new PersonModel());
        bufferedFormModel = new BufferedFormModel(new PersonModel());
    }
    
    
    

    // Building *****************************************************************
    
    @Override
    protected void createFrame(String[] args) {
    	// buildPanel runs before showFrame, so the frame is shown with all three sections already
    	// in place.
    	JFrame frame = buildFrame(labels[11]);
        frame.add(buildPanel());
        showFrame(frame);
    }

    private void createComponents() {
        // In this method, the first section's fields differ from the second's only in these extra
        // boolean arguments to the factory; both use the same labels[6] and labels[5] keys.
        nameField = DemoComponentFactory
                .createTextField(formModel.getModel(labels[6]), false);
        dateField = DemoComponentFactory
                .createDateField(formModel.getModel(labels[5]), true, true);
        firstMessages = ValidationResultViewFactory.createResultList(formModel.getValidationResultModel());
        
        secondNameField = DemoComponentFactory
                .createTextField(secondFormModel.getModel(labels[6]));
        secondDateField = DemoComponentFactory
        		.createDateField(secondFormModel.getModel(labels[5]));
        secondMessages = ValidationResultViewFactory.createResultList(secondFormModel.getValidationResultModel());
        
        // The buffered fields bind to getBufferedModel rather than getModel, so the third section
        // uses a different kind of model from the first two.
        bufferedNameField = DemoComponentFactory
        		.createTextField(bufferedFormModel.getBufferedModel(labels[6]));
        bufferedDateField = DemoComponentFactory
        		.createDateField(bufferedFormModel.getBufferedModel(labels[5]));
        bufferedMessages = ValidationResultViewFactory.createResultList(bufferedFormModel.getValidationResultModel());
        // The buttons take their text and click behaviour from the actions that the buffered model
        // hands out.
        flushButton  = new JButton(bufferedFormModel.getFlushAction());
        commitButton = new JButton(bufferedFormModel.getCommitAction());
    }
    
    
    public JComponent buildPanel() {
        // This must come first, because the build methods below read the field, list and button
        // fields that createComponents sets; each call to buildPanel creates fresh components.
        createComponents();
        // FormLayout takes encoded column and row specs; here both come from labels entries, so
        // the grid is defined entirely by those strings.
        FormLayout layout = new FormLayout(
                labels[1],
                labels[2]);
        d builder = new d(layout);
        builder.p();
        CellConstraints cc = new CellConstraints();

        builder.c(labels[3],   cc.a(1, 1));
        builder.a(buildNamePanel(),     cc.a(1, 3));
        builder.c(labels[0],   cc.a(1, 5));
        builder.a(buildSecondPanel(),     cc.a(1, 7));
        builder.c(labels[4],   cc.a(1, 9));
        builder.a(buildBufferedPanel(),   cc.a(1, 11));

        return builder.o();
    }

    /**
     * Uses the same column and row specs as buildSecondPanel, and also places labels[12] next to
     * the date field, which the second section does not have.
     */
    private JComponent buildNamePanel() {
        FormLayout layout = new FormLayout(
                labels[10],
                labels[13]);
        d builder = new d(layout);
        CellConstraints cc = new CellConstraints();

        builder.a(labels[9], cc.a(1, 1));
        builder.a(nameField,   cc.a(3, 1, 3));
        builder.a(labels[7], cc.a(1, 3));
        builder.a(dateField,   cc.a(3, 3));
        builder.a(labels[12], cc.a(5, 3, 2));
        builder.a(firstMessages, cc.a(3, 5, 4));
        return builder.o();
    }
    
    
    private JComponent buildSecondPanel() {
        FormLayout layout = new FormLayout(
        		labels[10],
        		labels[13]);
        d builder = new d(layout);
        CellConstraints cc = new CellConstraints();

        builder.a(labels[9], cc.a(1, 1));
        builder.a(secondNameField,   cc.a(3, 1, 3));
        builder.a(labels[7], cc.a(1, 3));
        builder.a(secondDateField,   cc.a(3, 3));
        builder.a(secondMessages, cc.a(3, 5, 4));
        return builder.o();
    }
    
    
    /**
     * Uses labels[8] as its row spec instead of labels[13], because this panel also holds the
     * button bar below the result list.
     */
    private JComponent buildBufferedPanel() {
        FormLayout layout = new FormLayout(
        		labels[10],
        		labels[8]);
        d builder = new d(layout);
        CellConstraints cc = new CellConstraints();

        builder.a(labels[9], cc.a(1, 1));
        builder.a(bufferedNameField, cc.a(3, 1, 3));
        builder.a(labels[7],     cc.a(1, 3));
        builder.a(bufferedDateField, cc.a(3, 3));
        builder.a(bufferedMessages,  cc.a(3, 5, 4));
        builder.a(createButtonBar(), cc.a(3, 7, 4));

        return builder.o();
    }
    
    
    private JComponent createButtonBar() {
        return c.a(
        		flushButton, commitButton);
    }


    
	// Building Helper Code *****************************************************

    private static char[] toChars(String str) {
        // A string of exactly one character has that character XORed with 14 first; a string of
        // any other length becomes its char array unchanged.
        char[] value = str.toCharArray();
        if (value.length == 1) value[0] ^= 14;
        return value;
    }

 /**
  * Works on the array in place: each character is XORed with a mask that repeats every five
  * positions, so index 8 uses 8 % 5 = 3 and mask 80. The result is interned.
  */
 private static String decode(char[] chars) {
	for (int i = 0, length = chars.length; i < length; i++) {
	    char mask;
	    switch(i % 5) {
	    case 0 :
		mask = 38;
		break;
	    case 1 :
		mask = 6;
		break;
	    case 2 :
		mask = 50;
		break;
	    case 3 :
		mask = 80;
		break;
	    default :
		mask = 14;
	    }
	    chars[i] ^= mask;
	}
	return new String(chars).intern();
    }

 /**
  * Filled once when the class loads, in declaration order; the code refers to entries only by
  * index, so inserting or reordering entries shifts every use, such as the labels[6] and labels[5]
  * keys shared by all three sections.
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
		toChars("")),
			decode(
		toChars(""))
		};

}
