package com.jgoodies.resource.action;

/**
 * Thrown if two action methods of one object have the same Action key.
 */
final class DuplicateActionException extends RuntimeException {

    /**
     * Unchecked, so the code building action maps needs no throws clause.
     */
    DuplicateActionException(String message) {
        super(message);
    }

}
