package com.jgoodies.app.framework;

import com.jgoodies.resource.action.ResourceConverter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * A registry for TypeConverters.
 */
final class ConverterRegistry {

	private static final Logger logger = Logger.getLogger(ConverterRegistry.class.getName());
	private static final List<ResourceConverter> handlers = new CopyOnWriteArrayList<ResourceConverter>();
	private static final Map<Class<?>, ResourceConverter> cache = new ConcurrentHashMap<Class<?>, ResourceConverter>();

	private static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


	static {
		register(new DefaultConverter());
	}

	private ConverterRegistry() {
		// Overrides default constructor, avoids instantiation.
	}


	/**
	 * Registers a new TypeConverter by adding it at the front of the list of handlers. This
	 * ensures that any user's registered converters will override the default handler behavior.
	 *
     * @param converter a converter
     */
	public static void register(ResourceConverter converter) {
		if (converter == null) {
			throw new IllegalArgumentException(strings[2]);
		}

		logger.fine(strings[1] + converter);
		handlers.add(0, converter);
		clearCache();
	}

	/**
	 * Looks for a TypeConverter that supports the given type and returns that converter if
	 * found.
	 *
     * @param type the type for which a converter is found
     * @return the converter that supports the given type, or null if there is none
     */
	public static ResourceConverter getConverter(Class<?> type) {
		if (type == null) {
			throw new IllegalArgumentException(strings[0]);
		}

		ResourceConverter result = cache.get(type);
		if (result == null) {
			result = findConverter(type);
			if (result != null) {
				cache.put(type, result);
			}
		}
		return result;
	}

	private static ResourceConverter findConverter(Class<?> type) {
		for (ResourceConverter converter : handlers) {
			if (converter.supports(type)) {
				return converter;
			}
		}

		return null;
	}

	/**
	 * After registering a new handler, clear the cache since it may have converters which
	 * have since become invalid.
	 */
	private static void clearCache() {
		cache.clear();
	}

	private static char[] toXorChars(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x4c);
		}
		return chars;
	}

	private static String decode(char[] chars) {
		int n = chars.length;
		for (int i = 0; i < n; i++) {
			switch (i % 5) {
				case 0:
					chars[i] = (char) (chars[i] ^ 'I');
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 's');
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 't');
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 8);
					break;
				default:
					chars[i] = (char) (chars[i] ^ 'L');
					break;
			}
		}
		return new String(chars).intern();
	}

}
