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
 * person whenever a property changes: the name is mandatory and at
 * most {@value #MAX_NAME_LENGTH} characters long, a missing date is
 * worth a warning. Each message is keyed by its property name.
 */
public class ValidatableFormModel {

    static final int MAX_NAME_LENGTH = 40;

    private final PresentationModel<PersonModel> presentationModel;
    private final ValidationResultModel resultModel = new DefaultValidationResultModel();


    public ValidatableFormModel(PersonModel person) {
        presentationModel = new PresentationModel<PersonModel>(person, new ValueHolder());
        person.addPropertyChangeListener(evt -> validate());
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
        PersonModel person = presentationModel.getBean();
        ValidationResult result = new ValidationResult();
        if (com.jgoodies.validation.d.d.a(person.getName())) {
            result.add(new c("Name is mandatory", f.ERROR, PersonModel.PROPERTYNAME_NAME));
        } else if (!com.jgoodies.validation.d.d.a(person.getName(), 1, MAX_NAME_LENGTH)) {
            result.add(new c("Name is longer than " + MAX_NAME_LENGTH, f.ERROR, PersonModel.PROPERTYNAME_NAME));
        }
        if (person.getDate() == null) {
            result.add(new c("Date is missing", f.WARNING, PersonModel.PROPERTYNAME_DATE));
        }
        resultModel.setResult(result);
    }

}
