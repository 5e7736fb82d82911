package com.jgoodies.validation;

/**
 * The severity of a validation message and of a validation result,
 * from the most to the least severe.
 */
public enum f {

    ERROR,

    WARNING,

    OK;


    /**
     * Returns the more severe of this and the given severity.
     */
    public f max(f other) {
        // A lower ordinal is more severe, so the declaration order matters: WARNING.max(ERROR) is
        // ERROR.
        return other.ordinal() < ordinal() ? other : this;
    }

}
