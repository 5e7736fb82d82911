package com.jgoodies.resource.action;

/**
 * Thrown if an Action cannot be configured from its resources.
 */
final class ResourceLoadException extends RuntimeException {

    /**
     * Keeps the failure as the cause, so its stack trace stays available.
     */
    ResourceLoadException(String message, Throwable cause) {
        super(message, cause);
    }

}
