package com.jgoodies.validation.demo.model;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.b.c;
import com.jgoodies.validation.f;
import com.jgoodies.validation.util.DefaultValidationResultModel;

/**
 * Presents a person's properties as value models and validates the
 * person whenever a property changes: a blank name is an error, a missing
 * date is worth a warning. Each message is keyed by its property name;
 * its text is empty, as the texts of the other validators are
 * hidden strings.
 */
public class ValidatableFormModel {

    private final PresentationModel<PersonModel> presentationModel;
    private final ValidationResultModel resultModel = new DefaultValidationResultModel();


    public ValidatableFormModel(PersonModel person) {
        // The value holder is the trigger channel of the buffered models; it starts at null.
        presentationModel = new PresentationModel<PersonModel>(person, new ValueHolder());
        // Any property change of the person, including one written by a commit, validates again.
        person.addPropertyChangeListener(evt -> validate());
        // Validates once so the result model matches the person from the start.
        validate();
    }


    public ValueModel getModel(String propertyName) {
        return presentationModel.getValueModel(propertyName);
    }

    public ValidationResultModel getValidationResultModel() {
        return resultModel;
    }

    protected PresentationModel<PersonModel> getPresentationModel() {
        return presentationModel;
    }


    /**
     * Validates the person and sets the result in the result model.
     */
    protected void validate() {
        // Reads the person itself, so uncommitted buffered edits are not validated.
        PersonModel person = presentationModel.getBean();
        ValidationResult result = new ValidationResult();
        if (com.jgoodies.validation.d.d.a(person.getName())) {
            // The keys are the property names, which the forms also give their fields.
            result.add(new c("", f.ERROR, PersonModel.PROPERTYNAME_NAME));
        }
        if (person.getDate() == null) {
            result.add(new c("", f.WARNING, PersonModel.PROPERTYNAME_DATE));
        }
        resultModel.setResult(result);
    }

}
