package com.jgoodies.resource.action;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

final class ConverterRegistry {


	/**
	 * The Logger for this class.
	 */
	private static final Logger logger = Logger
			.getLogger(ConverterRegistry.class.getName());

	private static final String[] messages = new String[] {
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),

	};

	/**
	 * The registered converters, the most recently registered first.
	 */
	private static final List<ResourceConverter> converters;

	/**
	 * Stores type detection results. The keys are <code>Class</code> instances,
	 * values are instances of <code>ResourceConverter</code>.
	 */
	private static final Map<Class<?>, ResourceConverter> converterCache
			= new ConcurrentHashMap<Class<?>, ResourceConverter>();

	static {
        converters = new CopyOnWriteArrayList<>();
        register(new DefaultValueConverter());
	}


	// Instance Creation ******************************************************

	private ConverterRegistry() {
		// Not used.
	}


	// Registering ************************************************************

	/**
	 * Registers the given converter with this manager. Newly added converters
	 * are inserted at the beginning of the list, such that any previously
	 * registered converters for equal types may be skipped.<p>
	 *
	 * The registration empties the cache of already found converters.
	 *
	 * @param converter  the converter to be registered
	 *
	 * @throws IllegalArgumentException  if the specified converter is {@code null}
	 */
	public static void register(ResourceConverter converter) {
		if (converter == null)
			throw new IllegalArgumentException(messages[1]);
		logger.fine(messages[2] + converter);
		converters.add(0, converter);
		clearCache();
	}


	// Accessing Converters ***************************************************

	/**
	 * Looks up and answers the converter for the given resource type.
	 *
	 * @param resourceType  the resource type to search for
	 * @return a <code>ResourceConverter</code> for the given type or null
	 *     if no converter was found
	 * @throws IllegalArgumentException  if <code>resourceType</code> is null
	 */
	public static ResourceConverter getConverter(Class<?> resourceType) {
		if (resourceType == null)
			throw new IllegalArgumentException(messages[0]);
        ResourceConverter converter = converterCache.get(resourceType);
		if (converter == null) {
			converter = findConverter(resourceType);
			if (converter != null) {
				converterCache.put(resourceType, converter);
			}
		}
		return converter;
	}


	// Helper Code ************************************************************

	/**
	 * Searches and answers the <code>ResourceConverter</code> for the given
	 * resource type. The search begins with converters registered most recently.
	 *
	 * @param resourceType  the resource's type we'd like to find a converter for
	 * @return a converter for the given resource type or null
	 *     if no converter was found
	 */
	private static ResourceConverter findConverter(Class<?> resourceType) {
        for(ResourceConverter converter : converters){
            if (converter.supports(resourceType)) {
                return converter;
            }
        }
		return null;
	}


	/**
	 * Empties the converter cache.
	 */
	private static void clearCache() {
		converterCache.clear();
	}


	// Decoding of the obfuscated message strings.
	private static char[] decodeChars(String chars) {
		char[] result = chars.toCharArray();
		if (result.length == 1)
			result[0] ^= 0x57;
		return result;
	}

	private static String decrypt(char[] chars) {
		for (int i = 0, length=chars.length; i < length; i++)
			chars[i] ^= switch (i % 5) {
				case 0-> 0x50;
				case 1-> 0x0c;
				case 2-> 0x36;
				case 3-> 0x38;
				default -> 0x57;
			};
		return new String(chars).intern();
	}
}
