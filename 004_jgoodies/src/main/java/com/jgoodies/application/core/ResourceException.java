package com.jgoodies.application.core;

/**
 * Thrown to indicate exceptions when loading resources.
 *
 */
@SuppressWarnings("serial")
final class ResourceException extends RuntimeException {

    ResourceException(String message) {
        super(message);
    }
}
