package com.jgoodies.resource.action;

/**
 * Converts the string values of a {@link ResourceMap} to the types it supports.
 *
 * @see ConverterRegistry
 */
public interface ResourceConverter {

    /**
     * Answers whether this converter turns strings into the given type.
     */
    boolean supports(Class<?> type);

    /**
     * Converts the value mapped to {@code key} to the given type.
     *
     * @throws ResourceException if the value cannot be converted
     */
    Object convert(String key, String value, Class<?> type, ResourceMap resourceMap);

}
