/*
 * Builds a form on a ValidatableFormModel, which validates again whenever the person changes. The
 * name field commits on each change rather than on focus loss, so its validation follows typing.
 * The date field accepts relative names and numbers of days. Both fields write through the form
 * model's value models to the person.
 */
package com.jgoodies.validation.demo2;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.jgoodies.validation.c.e.k;
import com.jgoodies.validation.demo.model.PersonModel;
import com.jgoodies.validation.demo.model.ValidatableFormModel;
import com.jgoodies.validation.demo.util.DemoComponentFactory;
import com.jgoodies.validation.view.ValidationResultViewFactory;

/**
 * Builds the example of the icon feedback on a form that validates
 * while the user types: each field is keyed by its property, and the
 * overlay marks the fields with messages.
 */
public final class l {

    public JComponent buildPanel() {
        ValidatableFormModel formModel = new ValidatableFormModel(new PersonModel());
        JTextField nameField = DemoComponentFactory.createTextField(
                formModel.getModel(PersonModel.PROPERTYNAME_NAME), false);
        JTextField dateField = DemoComponentFactory.createDateField(
                formModel.getModel(PersonModel.PROPERTYNAME_DATE), true, true);
        // The field keys equal the keys that validate gives its messages, so the overlay marks the
        // name field while the name is blank and the date field while no date is set.
        com.jgoodies.validation.e.a_2.a(nameField, PersonModel.PROPERTYNAME_NAME);
        com.jgoodies.validation.e.a_2.a(dateField, PersonModel.PROPERTYNAME_DATE);

        JPanel fields = new JPanel(new GridLayout(0, 1, 7, 7));
        fields.add(nameField);
        fields.add(dateField);

        JPanel panel = new JPanel(new BorderLayout(0, 7));
        panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
        panel.add(fields, BorderLayout.NORTH);
        panel.add(ValidationResultViewFactory.createResultLabel(
                formModel.getValidationResultModel()), BorderLayout.SOUTH);
        // Wraps the whole panel as the last step, because the overlay only marks components inside
        // the tree it wraps.
        return k.getWrappedComponentTree(formModel.getValidationResultModel(), panel);
    }

}
