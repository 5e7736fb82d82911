package com.jgoodies.application.core;

import java.awt.Image;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ResourceLocator {

	/**
	 * Marks a cached {@code null} value.
	 */
	private static final Object NULL_SENTINEL
	= new String(decodeString(decodeChars("")));
	private static final Logger LOG
	= Logger.getLogger(ResourceLocator.class.getName());

	public ResourceLocator(Class<?> clazz) {
		this(null, clazz);

	}

	public ResourceLocator(ResourceLocator parent, Class<?> clazz) {
		this(parent, clazz.getClassLoader(), bundleNameOf(clazz));

	}

	/**
	 * Constructs a resource locator for the bundle localized to the default locale
	 * for the named bundle located by the specified class loader, and with
	 * the specified parent.
	 * The {@code parent}, if not {@code null}, will be consulted
	 * whenever a key can't be found in this {@code ResourceLocator}.
	 *
	 * @param parent       the {@code ResourceLocator}'s parent, possibly null
	 * @param classLoader  the ClassLoader to search for the specified base name
	 * @param bundleName   the base name of a resource bundle, a fully
	 *     qualified class name
	 * @throws IllegalArgumentException if the class loader or bundle name is null
	 * @see ResourceBundle#getBundle(String, Locale, ClassLoader)
	 */
	public ResourceLocator(
			ResourceLocator parent,
			ClassLoader classLoader,
			String bundleName) {
		if (classLoader == null) {
		    throw new IllegalArgumentException(STRINGS[1]);
		}
		if (bundleName == null) {
		    throw new IllegalArgumentException(STRINGS[2]);
		}
		this.parent = parent;
		this.classLoader = classLoader;
		this.baseName = bundleName;
		packagePath = packagePathOf(bundleName);
		cache = new ConcurrentHashMap<String, Object>(20);
		locale = Locale.getDefault();
	}

	private static String bundleNameOf(Class<?> clazz) {
		String name = clazz.getSimpleName();
		String packageName = clazz.getPackage().getName();
		return packageName + STRINGS[15] + name;
	}

	private static String packagePathOf(String bundleName) {
		int ix = bundleName.lastIndexOf('.');
		return ix ==  -1
				? ""
				: bundleName.substring(0, ix).replace('.', '/') + "";
	}

	/**
	 * Returns the ClassLoader used to load this locator's resource bundle.
	 *
	 * @see ResourceBundle#getBundle(String, Locale, ClassLoader)
	 * @return the locator's ClassLoader
	 */
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	/**
	 * Returns the base name of the {@code ResourceBundle}.
	 */
	public String getBaseName() {
		return baseName;
	}

	/**
	 * Returns the {@code ResourceBundle} for the current default locale.
	 */
	public synchronized ResourceBundle getBundle() {
		if (!bundleLoaded) {
		    try {
			bundle = ResourceBundle.getBundle(this.baseName, Locale.getDefault(), getClassLoader());
		    } catch (MissingResourceException e) {
			// The bundle has not been found.
		    }
		    bundleLoaded = true;
		}
		return bundle;
	}

	public String getPackagePath() {
		return packagePath;
	}

	public <T> T getValue(String key, Class<T> type) {
		checkArguments(key, type);
		refreshLocale();
		Object value;
		ResourceBundle bundle = getBundle();
		if (parent == null) {
			if (bundle == null) {
			    throw new MissingResourceException(STRINGS[11] + this.baseName, this.baseName, null);
			}
			value = lookupValue(bundle, key);
		} else {
			if (bundle != null) {
			    try {
				value = lookupValue(bundle, key);
			    } catch (MissingResourceException e) {
				return parent.getValue(key, type);
			    }
			} else {
			    return parent.getValue(key, type);
			}
		}
		if (value instanceof String) {
			String expandedString = expandReferences((String) value);
			if (expandedString != value) {
			    LOG.finer(STRINGS[12] + value + STRINGS[10] + expandedString + "");
			    cacheString(key, expandedString);
			    value = expandedString;
			}
		}
		if (value == null) {
		    return null;
		}
		if (type.isInstance(value)) {
			return type.cast(value);
		}
		if (value instanceof CachedEntry) {
			CachedEntry entry = (CachedEntry) value;
			if (type == String.class) {
				return type.cast(entry.text);
			}
			if (type.isInstance(entry.value)) {
				return type.cast(entry.value);
			}
			value = entry.text;
		}
		if (!(value instanceof String)) {
		    throwCastError(key, value, type);
		}

		ValueConverter converter = ConverterRegistry.getConverter(type);

		if (converter == null) {
		    throw new IllegalArgumentException(STRINGS[9] + type);
		}
		Object result = converter.convert(key, ((String) value).trim(), type, this);
		result = wrapPrimitive(type).cast(result);
		// Caches both the text and the converted value.
		cacheValue(key, (String) value, result);
		return (T) result;
	}

	public Icon getIcon(String key) {
		return getValue(key, Icon.class);
	}

	public Image getImage(String key) {
		return getValue(key, Image.class);
	}

	public ImageIcon getImageIcon(String key) {
		return getValue(key, ImageIcon.class);
	}

	public String getString(String key, Object... args) {
		String value = getValue(key, String.class);
		return args.length == 0 ? value : String.format(value, args);
	}

	public URL getUrl(String key) {
		return getValue(key, URL.class);
	}

	/**
	 * Resolves the given key relative to this {@code ResourceLocator}.
	 * Returns the key unchanged if {@code key == null}.
	 * Keys with the absolute prefix lose their first character,
	 * all other keys are prefixed with the package path.
	 *
	 * @param key       the key to resolve
	 * @return   the resolved key or {@code null}
	 */
	public String resolveKey(String key) {
		if (key == null) {
		    return key;
		}
		return key.startsWith("")
				? key.substring(1)
						: getPackagePath() + key;
	}

	/**
	 * Replaces every key reference embedded in the specified value with
	 * the String that the key maps to. References preceded by a backslash
	 * are kept literally.
	 *
	 * @param value     a {@code String} possibly containing key references
	 * @return the {@code String} with its references replaced, or {@code null}
	 *     if the value marks itself as null
	 * @throws IllegalStateException if a reference is malformed or can't be resolved
	 * @throws NullPointerException if {@code value == null}
	 */
	private String expandReferences(String value) {
		int ix = 0;
		int iy = 0;
		iy = value.indexOf(STRINGS[20],ix);
		if (iy == -1) {
		    return value;
		}
		if (value.substring(iy+2).trim().equals(STRINGS[18])) {
		    return null;
		}
		StringBuilder sb = new StringBuilder();
		do {
			if ((iy <= 0) || (value.charAt(iy-1) != '\\')) {
				int iz = value.indexOf("", iy);
				if (iz <= iy+2) {
				    throw new IllegalStateException(STRINGS[19] + value.substring(ix) + "");
				}
				String valueKey = value.substring(iy+2,iz);
				String valueKeyValue = getString(valueKey);
				if (valueKeyValue == null) {
				    throw new IllegalStateException(STRINGS[16] + valueKey + STRINGS[17] + value + "");
				}
				sb.append(value.substring(ix,iy));
				sb.append(valueKeyValue);
				ix = iz + 1;
				iy = value.indexOf(STRINGS[20],ix);
			} else {
			    sb.append(value.substring(ix,iy-1));
			    sb.append(STRINGS[20]);
			    ix = iy + 2;
			    iy = value.indexOf(STRINGS[20],ix);
			}
		} while (iy != -1);
		sb.append(value.substring(ix));
		return sb.toString();
	}

	/**
	 *  If the specified type is a primitive, then this method returns the
	 *  corresponding wrapper type, otherwise it returns the type itself.
	 *  Note that {@code void.class} maps to {@code null}.
	 */
	private static Class wrapPrimitive(Class<?> type) {
		if (!type.isPrimitive()) {
		    return type;
		} else if (type == boolean.class) {
		    return Boolean.class;
		} else if (type == byte.class) {
		    return Byte.class;
		} else if (type == char.class) {
		    return Character.class;
		} else if (type == double.class) {
		    return Double.class;
		} else if (type == float.class) {
		    return Float.class;
		} else if (type == int.class) {
		    return Integer.class;
		} else if (type == long.class) {
		    return Long.class;
		} else if (type == short.class) {
		    return Short.class;
		}
		return null;
	}

	/**
	 * Check the arguments of getValue.
	 */
	private void checkArguments(String key, Class<?> type) {
		if (key == null) {
		    throw new IllegalArgumentException(STRINGS[14]);
		}
		if (type == null) {
		    throw new IllegalArgumentException(STRINGS[13]);
		}
	}

	/**
	 * Utility method to throw a ClassCastException
	 */
	private void throwCastError(String key, Object value, Class type) {
		StringBuilder sb = new StringBuilder();
		sb.append(STRINGS[5]);
		sb.append(type.getName());
		sb.append(STRINGS[4]);
		sb.append(key);
		sb.append(STRINGS[7]);
		sb.append(value);
		sb.append(STRINGS[8]);
		String valueClassName = (value == null)
				? STRINGS[3]
						: value.getClass().getName();
		sb.append(valueClassName);
		sb.append(STRINGS[6]);
		sb.append(type);
		throw new ClassCastException(sb.toString());
	}

	/**
	 * Notifies this {@code ResourceLocator} that the default locale may have
	 * changed. The bundle and cache will be updated if the value
	 * returned by {@code Locale.getDefault} is different from the last
	 * time this method was called.
	 */
	private synchronized void refreshLocale() {
		if (locale != Locale.getDefault()) {
		    bundleLoaded = false;
		    cache.clear();
		    locale = Locale.getDefault();
		}
	}

	/**
	 * Returns the cached value for the key, or else looks it up in the bundle.
	 */
	private Object lookupValue(ResourceBundle bundle, String key) {
		Object object = cache.get(key);
		if (object != null) {
		    LOG.fine(STRINGS[0] + key);
		    return (object == NULL_SENTINEL) ? null : object;
		}
		return bundle.getObject(key);
	}

	/**
	 * Associates {@code key} with the (String) value and its corresponding
	 * converted {@code cacheValue}. A {@code cacheValue} of {@code null}
	 * is represented by storing NULL_SENTINEL.
	 */
	private void cacheValue(String key, String value, Object cacheValue) {
		Object entry =
		    (cacheValue == null) ? NULL_SENTINEL : new CachedEntry(value, cacheValue);
		cache.put(key, entry);
	}

	/**
	 * Associates {@code key} with the expanded text {@code value};
	 * a {@code value} of {@code null} is represented by NULL_SENTINEL.
	 */
	private void cacheString(String key, String value) {
		Object entry = (value == null) ? NULL_SENTINEL : new CachedEntry(value, null);
		cache.put(key, entry);
	}

	private Locale locale;
	/**
	 * An optional parent {@code ResourceLocator}, or {@code null}.
	 */
	private final ResourceLocator parent;
	private final String baseName;     //  not null
	private final String packagePath;
	/**
	 * Caches looked up and converted values.
	 */
	private final Map<String, Object> cache;
	private final ClassLoader classLoader;
	/**
	 * The resource bundle, reloaded every time the default locale
	 * changes. If a ResourceBundle can't be found {@code bundle} is null.
	 */
	private ResourceBundle bundle;
	/**
	 * Set when the bundle has been loaded for the current default Locale.
	 */
	private boolean bundleLoaded;

	private static char[] decodeChars(String s) {
	    char[] chars = s.toCharArray();
	    if (chars.length == 1) {
		chars[0] = (char) (chars[0] ^ 0x6c);
	    }
	    return chars;
	}

	private static String decodeString(char[] chars) {
	    for (int i = 0, length = chars.length; i < length; i++) {
		chars[i] = (char) (chars[i] ^ (127 & (i % 5 == 0 ? 43 : i % 5 == 1 ? 1 : i % 5 == 2 ? 80 : i % 5 == 3 ? 114 : 108)));
	    }
	    return new String(chars).intern();
	}

	private static final String[] STRINGS = {
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars(""))
    };
}
