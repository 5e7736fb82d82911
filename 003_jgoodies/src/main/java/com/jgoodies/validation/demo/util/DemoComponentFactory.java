package com.jgoodies.validation.demo.util;

import java.text.DateFormat;

import javax.swing.JTextField;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.c.b.a.EmptyValueFormat;
import com.jgoodies.validation.c.b.a.RelativeDateFormat;

/**
 * Creates the text and date fields of the demos, bound to value models.
 */
public final class DemoComponentFactory {

    private DemoComponentFactory() {
        // Only static members.
    }


    /**
     * Creates a text field that commits its text when it loses the focus.
     */
    public static JTextField createTextField(ValueModel valueModel) {
        // True: edits reach the value model only when the field loses the focus.
        return createTextField(valueModel, true);
    }

    /**
     * Creates a text field that commits its text when it loses the focus,
     * or on each change if <code>commitOnFocusLost</code> is false.
     */
    public static JTextField createTextField(ValueModel valueModel, boolean commitOnFocusLost) {
        // With false, every edit is committed at once, so validation follows the typing.
        return BasicComponentFactory.createTextField(valueModel, commitOnFocusLost);
    }

    /**
     * Creates a field for dates in the medium format; an empty text is no date.
     */
    public static JTextField createDateField(ValueModel valueModel) {
        return createDateField(valueModel, false, false);
    }

    /**
     * Creates a field for dates in the medium format; an empty text is no date.
     *
     * @param relativeNames  if the field shows relative names for nearby days
     * @param parseNumbers   if the field takes a number as days from today
     */
    public static JTextField createDateField(ValueModel valueModel, boolean relativeNames, boolean parseNumbers) {
        // Each field gets its own format instance; the medium style follows the default locale.
        DateFormat dateFormat = new RelativeDateFormat(
            DateFormat.getDateInstance(DateFormat.MEDIUM), relativeNames, parseNumbers);
        return BasicComponentFactory.createFormattedTextField(valueModel, new EmptyValueFormat(dateFormat));
    }

}
