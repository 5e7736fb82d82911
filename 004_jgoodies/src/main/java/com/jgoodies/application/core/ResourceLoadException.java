package com.jgoodies.application.core;

/**
 * Thrown to indicate that a resource couldn't be loaded.
 *
 */
@SuppressWarnings("serial")
final class ResourceLoadException extends RuntimeException {

    ResourceLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
