package com.jgoodies.application.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * A registry for {@link ValueConverter} implementations.
 * Provides methods to {@link #register} and obtain converters
 * registered for special types.
 *
 * <p>By default this registry includes a StandardConverter that covers
 * J2SE value types, such as colors, dates and images.
 *
 * @see ValueConverter
 */
final class ConverterRegistry
{
    private ConverterRegistry()
    {
        // Prevent instantiation
    }

    private static final Logger logger;
    private static final List<ValueConverter> converters;
    private static final Map<Class<?>, ValueConverter> convertersByType;

    // Static Initialization **************************************************

    static 
    {
        logger = Logger.getLogger(ConverterRegistry.class.getName());
        converters = new CopyOnWriteArrayList<>();
        convertersByType = new ConcurrentHashMap<>();
        register(new StandardConverter(null));
    }

    // Instance Management ****************************************************

    /**
     * Registers the specified ValueConverter. The converter must not
     * be <code>null</code>, otherwise an IllegalArgumentException will be
     * thrown. Each registered converter overrides an existing converter for
     * the same type. In other words, the last registered converter wins.
     *
     * @param converter  the converter to be registered
     * @throws IllegalArgumentException if the converter is <code>null</code>
     */
    public static void register(final ValueConverter converter)
    {
        if (converter == null) {
            throw new IllegalArgumentException(STRINGS[1]);
        }

        logger.fine(STRINGS[0] + converter);
        converters.add(0, converter);
        clearCache();
    }

    /**
     * Finds and answers a converter for the given type or <code>null</code>
     * if no appropriate converter can be found. The type must not
     * be <code>null</code>, otherwise an IllegalArgumentException will be
     * thrown.
     *
     * @param type the type to be converted
     * @return the converter for the given type or null if there is no such
     *    converter
     * @throws IllegalArgumentException if the type is <code>null</code>
     */
    public static ValueConverter getConverter(final Class<?> type)
    {
        if (type == null) {
            throw new IllegalArgumentException(STRINGS[2]);
        }

        ValueConverter converter = convertersByType.get(type);
        if (converter == null) {
            converter = findConverter(type);
            if (converter != null) {
                convertersByType.put(type, converter);
            }
        }

        return converter;
    }

    // Helper Code ************************************************************

    private static ValueConverter findConverter(final Class<?> type)
    {
        for (ValueConverter valueConverter : converters) {
            if (valueConverter.canConvert(type)) {
                return valueConverter;
            }
        }

        return null;
    }

    private static void clearCache()
    {
        convertersByType.clear();
    }

    // String Managment *******************************************************

    private static char[] toXorChars(final String original)
    {
        final char[] chars = original.toCharArray();
        if (1 == chars.length) {
            chars[0] ^= 27;
        }
        return chars;
    }

    private static String xorDecode(final char[] chars)
    {
        for (int i = 0, limit = chars.length; limit > i; i++) {
            final int mask;
            switch (i % 5) {
            case  0:
                mask = 'F';
                break;

            case  1:
                mask = '\u0007';
                break;

            case  2:
                mask = 'g';
                break;

            case  3:
                mask = 'A';
                break;

            default:
                mask = 27;
                break;
            }
            chars[i] ^= mask;
        }
        return (new String(chars)).intern();
    }


    private static final String[] STRINGS = {
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
    };
}
