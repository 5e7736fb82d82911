package com.jgoodies.validation.util;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

/**
 * A bean that holds a validation result in its bound property "result";
 * initially the empty result.
 */
public class DefaultValidationResultModel extends Bean implements ValidationResultModel {

    /**
     * Starts empty, not null, so views can read the result before the first setResult.
     */
    private ValidationResult result = ValidationResult.EMPTY;


    public ValidationResult getResult() {
        return result;
    }

    public void setResult(ValidationResult newResult) {
        // The old value is read first so listeners receive both results.
        ValidationResult oldResult = getResult();
        result = newResult;
        firePropertyChange(PROPERTYNAME_RESULT, oldResult, newResult);
    }

}
