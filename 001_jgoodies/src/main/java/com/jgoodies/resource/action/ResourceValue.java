package com.jgoodies.resource.action;

/**
 * A cached entry of a {@link ResourceMap}: the string value of a key
 * and the value converted from it, if any.
 */
final class ResourceValue {

    final String stringValue;
    final Object objectValue;

    ResourceValue(String stringValue, Object objectValue) {
        this.stringValue = stringValue;
        this.objectValue = objectValue;
    }

}
