package com.jgoodies.application.core;

/**
 * The <code>ValueConverter</code> interface allows creating extensions
 * for a resource system and defining how String-based resources are converted
 * to native values.
 *
 * <p>Value converters are registered with the static
 * {@link ConverterRegistry#register} method.
 *
 */
interface ValueConverter
{

    /**
     * Checks and answers if this converter can convert values of the
     * given type.
     *
     * @param type a value type
     * @return true if the converter can convert values of this type, 
     *    false otherwise
     */
    boolean canConvert(Class<?> type);

    /**
     * Converts the given value in an appropriate native object of the
     * specified type.
     *
     * @param key           the key from which the value was retreived
     * @param value         the value to be converted
     * @param type          the type into which the string is to be converted
     * @param resourceLocator the resource locator to find referenced values
     * @return the native value
     */
    Object convert(String key, String value, Class<?> type, ResourceLocator resourceLocator);

}
