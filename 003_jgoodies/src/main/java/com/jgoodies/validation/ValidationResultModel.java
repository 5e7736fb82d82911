package com.jgoodies.validation;

import java.beans.PropertyChangeListener;

/**
 * Holds a validation result and notifies listeners when it changes.
 */
public interface ValidationResultModel {

    /**
     * Pass this name to addPropertyChangeListener to hear about setResult changes.
     */
    String PROPERTYNAME_RESULT = "result";

    ValidationResult getResult();

    void setResult(ValidationResult newResult);

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

}
