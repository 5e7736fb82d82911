package com.jgoodies.validation;

/**
 * Validates an object and returns the messages found.
 *
 * @param <T> the type of the validated objects
 */
public interface j<T> {

    /**
     * Returns h, so callers may add further messages through h.a.
     */
    h validate(T target);

}
