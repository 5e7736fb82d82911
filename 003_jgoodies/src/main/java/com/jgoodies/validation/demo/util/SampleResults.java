/*
 * Builds fixed results for the demos of the result views. Each public method returns a new result,
 * filled through addMessages, so changing one result leaves later ones untouched. The mixed result
 * lists its two errors before its two warnings.
 */
package com.jgoodies.validation.demo.util;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.b.c;
import com.jgoodies.validation.f;

/**
 * Provides results to show in the result views: errors only,
 * warnings only, and both.
 */
public final class SampleResults {

    private SampleResults() {
        // Only static members.
    }


    public static ValidationResult getErrorsResult() {
        ValidationResult result = new ValidationResult();
        addMessages(result, f.ERROR);
        return result;
    }

    public static ValidationResult getWarningsResult() {
        ValidationResult result = new ValidationResult();
        addMessages(result, f.WARNING);
        return result;
    }

    public static ValidationResult getMixedResult() {
        ValidationResult result = new ValidationResult();
        addMessages(result, f.ERROR);
        addMessages(result, f.WARNING);
        return result;
    }


    private static void addMessages(ValidationResult result, f severity) {
        for (int i = 1; i <= 2; i++) {
            // The text joins the enum constant's name and the counter, giving texts such as ERROR
            // 1 and ERROR 2; the key is null.
            result.add(new c(severity + " " + i, severity, null));
        }
    }

}
