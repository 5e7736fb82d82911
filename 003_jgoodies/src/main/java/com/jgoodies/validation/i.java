package com.jgoodies.validation;

/**
 * The validation result model under the name the demos use.
 */
public interface i extends ValidationResultModel {

    /**
     * Hands the result on unchanged; listeners are notified through setResult.
     */
    default void a(h result) {
        setResult(result);
    }

}
