package com.jgoodies.resource.action;

import com.jgoodies.application.core.CachedEntry;

import java.awt.Dimension;
import java.awt.Image;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.swing.Icon;

/**
 * <p>
 * A <strong>ResourceMap</strong> gives typed access to the resources of a
 * <em>resource bundle</em>. Keys that this map cannot resolve are looked up
 * in the parent map, if any.
 * </p>
 * 
 * <p>
 * String values may reference other keys; such references are replaced by
 * the string values of the referenced keys. Interpolated strings and
 * converted values are cached per key. The cache is cleared and the bundle
 * is reloaded when the default locale changes.
 * </p>
 */
public final class ResourceMap {

	private static final Object NULL_VALUE = new String(
			decryptString(toXorChars("")));
	private static final Logger LOG = Logger
			.getLogger(ResourceMap.class.getName());

	private final ResourceMap parent;
	private final ClassLoader classLoader;
	private final String baseName;
	private final String packagePath;
	private Locale locale;
	private ResourceBundle bundle;
	private boolean bundleLoaded;
	/**
	 * Caches interpolated strings and converted values by key.
	 */
	private final Map<String, Object> cache;

	/**
	 * Creates a ResourceMap with no parent for the given class.
	 * 
	 * @see #ResourceMap(ResourceMap, Class)
	 */
	public ResourceMap(Class<?> cls) {
		this(null, cls);
	}

	/**
	 * Creates a ResourceMap with the specified parent and the same ClassLoader
	 * as the given {@code cls}. The base name of the ResourceMap is
	 * built from the package name and the simple name of {@code cls}.
	 * 
	 * @see #ResourceMap(ResourceMap, ClassLoader, String)
	 */
	public ResourceMap(ResourceMap parent, Class<?> cls) {
		this(parent, cls.getClassLoader(), toBaseName(cls));
	}

	/**
	 * Creates a ResourceMap with the specified parent, which is used to defer
	 * resource lookups to if they're not defined in this map. Keys are loaded
	 * from the ResourceBundle with the specified {@code baseName} using
	 * the {@code classLoader}.
	 * 
	 * @param parent
	 *            this ResourceMap's parent or null
	 * @param classLoader
	 *            the ClassLoader used to load ResourceBundles
	 * @param baseName
	 *            the ResourceBundle base name
	 * 
	 * @see ResourceBundle
	 * @see #getClassLoader
	 * @see #getBaseName
	 * @see #getBundle
	 * 
	 * @throws IllegalArgumentException
	 *             if either classLoader or baseName are null
	 */
	public ResourceMap(ResourceMap parent, ClassLoader classLoader,
			String baseName) {
		if (classLoader == null)
			throw new IllegalArgumentException(
					decryptString(toXorChars("")));
		if (baseName == null)
			throw new IllegalArgumentException(
					decryptString(toXorChars("")));
		this.parent = parent;
		this.classLoader = classLoader;
		this.baseName = baseName;
		this.packagePath = toPackagePath(baseName);
		this.cache = new ConcurrentHashMap<String, Object>(20);
		this.locale = Locale.getDefault();
	}

	private static String toBaseName(Class<?> baseClass) {
		String className = baseClass.getSimpleName();
		String classPackage = baseClass.getPackage().getName();
		return classPackage
				+ decryptString(toXorChars(""))
				+ className;
	}

	private static String toPackagePath(String baseName) {
		int i = baseName.lastIndexOf('.');
		return i == -1 ? ""
				: baseName.substring(0, i).replace('.', '/')
						+ "";
	}

	/**
	 * Return the {@code ClassLoader} that's used to load this map's
	 * {@code ResourceBundle}.
	 * 
	 * @return the value of the classLoader property
	 */
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	/**
	 * Return the base name of the {@code ResourceBundle} that
	 * {@code bundle} may represent.
	 * 
	 * @return the value of the baseName property
	 * @see #getClassLoader
	 * @see #getBundle
	 * @see ResourceBundle#getBundle
	 * @see #getPackagePath
	 */
	public String getBaseName() {
		return baseName;
	}

	/**
	 * Returns the {@code ResourceBundle} that the keys in this map are
	 * loaded from, or null if the bundle is not found.
	 * 
	 * @return the value of the bundle property
	 * @see #getClassLoader
	 * @see #getBaseName
	 * @see ResourceBundle#getBundle
	 * @see #getPackagePath
	 */
	public synchronized ResourceBundle getBundle() {
		if (bundleLoaded)
			return bundle;
		try {
			this.bundle = ResourceBundle.getBundle(baseName, Locale.getDefault(),
					getClassLoader());
		} catch (MissingResourceException e) {
			// There's no message bundle for this package.
		}
		this.bundleLoaded = true;
		return bundle;
	}

	/**
	 * Returns the package part of the base name as a slash-separated path.
	 * 
	 * @return the value of the packagePath property
	 * @see #getBundle
	 * @see #getBaseName
	 */
	public String getPackagePath() {
		return packagePath;
	}

	/**
	 * If {@code key} is defined in this ResourceMap, return the value
	 * mapped to {@code key} converted to {@code cls}, otherwise delegate to
	 * the parent ResourceMap. String values are interpolated first; string
	 * values that are not an instance of {@code cls} are converted by the
	 * converter registered for {@code cls}.
	 * 
	 * @param key
	 *            the key of the value to be returned
	 * @param cls
	 *            the type to convert the mapped value to
	 * 
	 * @return the mapped value of {@code key} or null
	 * @throws MissingResourceException
	 *             if no resource is found to the specified key
	 * @throws IllegalArgumentException
	 *             if either key or cls are null, or if there is no
	 *             converter for cls
	 * @throws ClassCastException
	 *             if the mapped value is neither a String nor an instance
	 *             of cls
	 */
	@SuppressWarnings("unchecked")
	public <T> T getObject(String key, Class<T> cls) {
		checkArguments(key, cls);
		checkLocale();

		ResourceBundle resourceBundle = getBundle();
		Object value;
		if (parent == null) {
			if (resourceBundle == null) {
				throw new MissingResourceException(
						decryptString(toXorChars("")) + baseName, baseName,
						null);
			}
			value = lookupObject(resourceBundle, key);
		} else {
			if (resourceBundle == null) {
				return parent.getObject(key, cls);
			}
			try {
				value = lookupObject(resourceBundle, key);
			} catch (MissingResourceException rnf) {
				return parent.getObject(key, cls);
			}
		}

		if (value instanceof String) {
			String s1 = (String) value;
			String s2 = interpolate(s1);
			if (s2 != value) {
				LOG.finer(decryptString(toXorChars(""))
						+ value + decryptString(toXorChars("")) + s2
						+ "");
				cacheString(key, s2);
				value = s2;
			}
		}

		// Trivial case: resource not found or the value is assignable.
		if (value == null)
			return null;
		if (cls.isInstance(value))
			return cls.cast(value);

		// A cached ResourceValue holds the original string and possibly
		// the converted value. If the requested type is a String, return
		// the string; otherwise reuse the converted value if it fits or
		// convert the string again.
		if (value instanceof CachedEntry) {
			CachedEntry resourceValue = (CachedEntry) value;
			if (cls == String.class)
				return cls.cast(resourceValue.text);
			if (cls.isInstance(resourceValue.value))
				return cls.cast(resourceValue.value);
			value = resourceValue.text;
		}

		if (!(value instanceof String)) {
			throwClassCast(key, value, cls);
		}

		ResourceConverter converter = ConverterRegistry
				.getConverter(cls);
		if (converter == null) {
			throw new IllegalArgumentException(
					decryptString(toXorChars(""))
							+ cls);
		}
		Class wrapperType = toWrapperClass(cls);
		T convertedValue = (T) wrapperType.cast(converter.convert(key,
				((String) value).trim(), cls, this));
		cacheValue(key, (String) value, convertedValue);
		return convertedValue;
	}

	/**
	 * Returns the mapped value of {@code key} as a {@code Dimension}
	 * or null.
	 * 
	 * @see #getObject
	 */
	public Dimension getDimension(String key) {
		return getObject(key, Dimension.class);
	}

	/**
	 * Returns the mapped value of {@code key} as an {@code Icon}
	 * or null.
	 * 
	 * @see #getObject
	 */
	public Icon getIcon(String key) {
		return getObject(key, Icon.class);
	}

	/**
	 * Returns the mapped value of {@code key} as an {@code Image} or
	 * null.
	 * 
	 * @see #getObject
	 */
	public Image getImage(String key) {
		return getObject(key, Image.class);
	}

	/**
	 * Returns the mapped value of {@code key} as an {@code int}.
	 * 
	 * @see #getObject
	 */
	public int getInteger(String key) {
		return getObject(key, Integer.class);
	}

	/**
	 * Returns the mapped value of {@code key} as a {@code String}
	 * or null. If {@code args} are specified, then <code>String.format
	 * (getObject(key, String), args)</code> is returned.
	 * 
	 * @see #getObject
	 */
	public String getString(String key, Object... args) {
		String s = getObject(key, String.class);
		return args.length == 0 ? s : String.format(s, args);
	}

	/**
	 * Returns the mapped value of {@code key} as a {@code URL} or
	 * null.
	 * 
	 * @see #getObject
	 */
	public URL getURL(String key) {
		return getObject(key, URL.class);
	}

	// The short names callers use for the getters above

	public String a(String key, Object... args) {
		return getString(key, args);
	}

	public Dimension b(String key) {
		return getDimension(key);
	}

	public Icon c(String key) {
		return getIcon(key);
	}

	public Image d(String key) {
		return getImage(key);
	}

	public int e(String key) {
		return getInteger(key);
	}

	public URL f(String key) {
		return getURL(key);
	}

	/**
	 * Returns the full key for {@code key}: a key that starts with the key
	 * prefix loses its first character, any other key is prefixed with the
	 * package path. Returns null for null.
	 */
	public String getFullKey(String key) {
		if (key == null)
			return key;
		return key.startsWith("")
				? key.substring(1)
				: getPackagePath() + key;
	}

	/**
	 * Replaces each key reference in {@code s} with the string value mapped
	 * to that key. A backslash before a reference's start token escapes it.
	 * 
	 * @param s
	 *            a String that contains keys. The value of s must not be null.
	 * @return {@code s} itself if it contains no reference, null if the text
	 *         after the first start token is the reserved marker, otherwise a
	 *         new String with each reference replaced
	 * @throws IllegalStateException
	 *             if a reference is incomplete or its key has no value
	 * @see #getString
	 */
	private String interpolate(String s) {
		int keyStart = 0;
		int keyStartTokenIndex = s.indexOf(decryptString(toXorChars("")),
				keyStart);
		if (keyStartTokenIndex == -1)
			return s;
		if (s.substring(keyStartTokenIndex + 2).trim().equals(
				decryptString(toXorChars("")))) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		do {
			if (keyStartTokenIndex > 0
					&& s.charAt(keyStartTokenIndex - 1) == '\\') {
				sb.append(s.substring(keyStart, keyStartTokenIndex - 1));
				sb.append(decryptString(toXorChars("")));
				keyStart = keyStartTokenIndex + 2;
				keyStartTokenIndex = s.indexOf(
						decryptString(toXorChars("")),
						keyStart);
			} else {
				int keyEndTokenIndex = s.indexOf("", keyStartTokenIndex);
				if (keyEndTokenIndex <= keyStartTokenIndex + 2) {
					String bad = s.substring(keyStart);
					throw new IllegalStateException(
							decryptString(toXorChars(""))
									+ bad + "");
				}
				String key = s.substring(keyStartTokenIndex + 2,
						keyEndTokenIndex);
				String value = getString(key);
				if (value == null) {
					throw new IllegalStateException(
							decryptString(toXorChars("")) + key
							+ decryptString(toXorChars("")) + s
							+ "");
				}
				sb.append(s.substring(keyStart, keyStartTokenIndex));
				sb.append(value);
				keyStart = keyEndTokenIndex + 1;
				keyStartTokenIndex = s.indexOf(
						decryptString(toXorChars("")),
						keyStart);
			}
		} while (keyStartTokenIndex != -1);
		sb.append(s.substring(keyStart));
		return sb.toString();
	}

	private static Class toWrapperClass(Class<?> type) {
		if (!type.isPrimitive())
			return type;
		else if (type == Boolean.TYPE)
			return Boolean.class;
		else if (type == Byte.TYPE)
			return Byte.class;
		else if (type == Character.TYPE)
			return Character.class;
		else if (type == Double.TYPE)
			return Double.class;
		else if (type == Float.TYPE)
			return Float.class;
		else if (type == Integer.TYPE)
			return Integer.class;
		else if (type == Long.TYPE)
			return Long.class;
		else if (type == Short.TYPE)
			return Short.class;
		else
			return null;
	}

	private void checkArguments(String key, Class<?> cls) {
		if (key == null) {
			throw new IllegalArgumentException(
					decryptString(toXorChars("")));
		}
		if (cls == null) {
			throw new IllegalArgumentException(
					decryptString(toXorChars("")));
		}
	}

	private void throwClassCast(String key, Object value, Class<?> cls) {
		throw new ClassCastException(decryptString(toXorChars(""))
				+ cls.getName() + decryptString(toXorChars(""))
				+ key + decryptString(toXorChars(""))
				+ value + decryptString(toXorChars(""))
				+ ((value == null) ? decryptString(toXorChars(""))
						: value.getClass().getName())
				+ decryptString(toXorChars("")) + cls);
	}

	private synchronized void checkLocale() {
		if (locale != Locale.getDefault()) {
			bundleLoaded = false;
			cache.clear();
			locale = Locale.getDefault();
		}
	}

	private Object lookupObject(ResourceBundle resourceBundle, String key) {
		Object value = cache.get(key);
		if (value != null) {
			LOG.fine(decryptString(toXorChars("")) + key);
			return value == NULL_VALUE ? null : value;
		} else {
			return resourceBundle.getObject(key);
		}
	}

	private void cacheValue(String key, String stringValue, Object objectValue) {
		Object value = objectValue == null ? NULL_VALUE
				: new CachedEntry(stringValue, objectValue);
		cache.put(key, value);
	}

	private void cacheString(String key, String s) {
		cache.put(key, s == null ? NULL_VALUE : new CachedEntry(s, null));
	}

    // Static Encryption Utility /////////////////////////////////////////
	
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x4e;
        return chars;
    }

    private static String decryptString(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
