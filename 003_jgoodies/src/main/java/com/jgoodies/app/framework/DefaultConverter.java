/*
 * Converts string resource values into typed objects such as primitives and their wrappers, AWT
 * colors, sizes and insets, dates, images, icons, files, URLs, key strokes and message formats.
 * The supports method checks a type by identity against a fixed table, and convert branches on the
 * same types. The harder cases go to private parsers, some of which use the ResourceMap to find
 * files through its class loader. Any failure other than a ResourceMessageException is wrapped
 * into one that carries the key and the value, so callers only ever have to handle that one type.
 */
package com.jgoodies.app.framework;

import com.jgoodies.application.core.ResourceMessageException;
import com.jgoodies.resource.action.ResourceConverter;
import com.jgoodies.resource.action.ResourceMap;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * A default TypeConverter implementation which provides conversion for most primitive wrappers
 * and closely related classes.
 */
final class DefaultConverter implements ResourceConverter {

	/**
	 * Wrapper and primitive class objects are both listed, so int.class and Integer.class are each
	 * accepted. Matching is by identity, so subclasses are not accepted. This table has to match
	 * the branches in convert, or a supported type falls through to the IllegalStateException
	 * there.
	 */
	private static final Class<?>[] supportedTypes = {Boolean.class, boolean.class, Byte.class, byte.class, Calendar.class, Character.class, char.class, Color.class, Date.class,
			Dimension.class, Double.class, double.class, File.class, Float.class, float.class, Font.class, Icon.class, ImageIcon.class, Image.class, Insets.class, Integer.class,
			int.class, KeyStroke.class, Long.class, long.class, MessageFormat.class, Short.class, short.class, URL.class};

	DefaultConverter() {
		// Instantiated by the ConverterRegistry.
	}

	/**
	 * Scans the table in order and stops at the first identical entry. A null type matches no
	 * entry, so it returns false.
	 */
	public boolean supports(Class<?> type) {
		boolean accept = false;
		for (Class<?> supportedType : supportedTypes) {
			if (type == supportedType) {
				accept = true;
				break;
			}
		}
		return accept;
	}

	/**
	 * Converts the string representation to an instance of the given type.
	 *
     * @param key     the resource key
     * @param value   the string representation
     * @param type    the type
     * @param context the context used to resolve resources related to the value being converted
     * @return the converted object
     * @throws ConversionException if the string cannot be converted to the requested type.
     */
	public Object convert(String key, String value, Class<?> type, ResourceMap context) {
		// One try block covers every branch, so a NumberFormatException from a parse such as
		// Integer.valueOf on "12a" is caught by the Throwable handler below and rethrown as a
		// ResourceMessageException.
		try {
			if (type == Boolean.class || type == boolean.class) {
				return parseBoolean(key, value, context);
			}
			if (type == Byte.class || type == byte.class) {
				return Byte.valueOf(value);
			}
			if (type == Calendar.class) {
				return parseCalendar(key, value, context);
			}
			if (type == Character.class || type == char.class) {
				// Exactly one character is required, so an empty value or a value like "ab" is
				// rejected.
				if (value.length() != 1) {
					throw new ResourceMessageException(strings[7], key, value);
				}
				return Character.valueOf(value.charAt(0));
			}
			if (type == Color.class) {
				return parseColor(key, value, context);
			}
			if (type == Date.class) {
				return parseDate(key, value, context);
			}
			if (type == Dimension.class) {
				return parseDimension(key, value, context);
			}
			if (type == Double.class || type == double.class) {
				return Double.valueOf(value);
			}
			if (type == File.class) {
				return new File(value);
			}
			if (type == Float.class || type == float.class) {
				return Float.valueOf(value);
			}
			if (type == Font.class) {
				return Font.decode(value);
			}
			if (type == Icon.class || type == ImageIcon.class) {
				return parseIcon(key, value, context);
			}
			if (type == Image.class) {
				return parseImage(key, value, context);
			}
			if (type == Insets.class) {
				return parseInsets(key, value, context);
			}
			if (type == Integer.class || type == int.class) {
				return Integer.valueOf(value);
			}
			if (type == KeyStroke.class) {
				// KeyStroke.getKeyStroke returns null instead of throwing when the text is
				// malformed, so this branch can return null.
				return KeyStroke.getKeyStroke(value);
			}
			if (type == Long.class || type == long.class) {
				return Long.valueOf(value);
			}
			if (type == MessageFormat.class) {
				return new MessageFormat(value);
			}
			if (type == Short.class || type == short.class) {
				return Short.valueOf(value);
			}
			if (type == URL.class) {
				return parseUrl(key, value, context);
			}
			// Reached only when convert is called with a type that supports would reject. The
			// handler below wraps this exception too.
			throw new IllegalStateException(strings[5] + type);
		} catch (ResourceMessageException cex) {
			// Rethrows the parsers' own exceptions unchanged so that their specific messages are
			// not wrapped a second time.
			throw cex;
		} catch (Throwable t) {
			// Also catches a NullPointerException from a null value and an
			// IllegalArgumentException from an out-of-range Color component.
			throw new ResourceMessageException(strings[6] + type + strings[4], key, value, t);
		}
	}

	/**
	 * Compares case-insensitively against one true/false pair and then two more pairs from the
	 * message table. Any other text throws.
	 */
	private Boolean parseBoolean(String name, String value, ResourceMap context) {
		if (value.equalsIgnoreCase(strings[11])) {
			return Boolean.TRUE;
		}
		if (value.equalsIgnoreCase(strings[10])) {
			return Boolean.FALSE;
		}
		if (value.equalsIgnoreCase(strings[13]) || value.equalsIgnoreCase(strings[15])) {
			return Boolean.TRUE;
		}
		if (value.equalsIgnoreCase(strings[12]) || value.equalsIgnoreCase(strings[14])) {
			return Boolean.FALSE;
		}
		throw new ResourceMessageException(strings[16], name, value);
	}

	/**
	 * Uses the default time zone and locale of Calendar.getInstance, with the time set to the
	 * parsed date.
	 */
	private Calendar parseCalendar(String key, String value, ResourceMap context) {
		Date date = parseDate(key, value, context);
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	private Color parseColor(String key, String value, ResourceMap context) {
		String message = strings[20];
		String[] tokens = value.split(""); //$NON-NLS-1$
		// The token count picks the form: one token is treated as hex, three tokens as red, green
		// and blue, and four tokens add alpha. For example, the tokens 255, 0 and 0 give opaque
		// red. Any other count is rejected.
		switch (tokens.length) {
			case 1:
				if (value.startsWith("")) {
					return parseColorHex(key, value, context, 1);
				}
				// A two-character prefix is passed as 2 so that parseColorHex counts only the hex
				// digits after it.
				if (value.startsWith(strings[19]) || value.startsWith(strings[18])) {
					return parseColorHex(key, value, context, 2);
				}
				throw new ResourceMessageException(message, key, value, null);
			case 3:
			case 4:
				try {
					int[] nums = parseIntArray(tokens);
					// Components outside 0 to 255 make the Color constructor throw
					// IllegalArgumentException, which this catch does not handle. convert wraps it
					// instead.
					return nums.length == 3 ? new Color(nums[0], nums[1], nums[2]) : new Color(nums[0], nums[1], nums[2], nums[3]);
				} catch (NumberFormatException nfex) {
					throw new ResourceMessageException(message, key, value, nfex);
				}
		}
		throw new ResourceMessageException(message, key, value, null);
	}

	private Color parseColorHex(String key, String value, ResourceMap context, int digits) {
		// The number of digits after the prefix decides the format. Six digits go through
		// Color.decode and give an opaque color. Eight digits carry alpha in the top byte.
		// Long.decode is used for eight digits because FF000000 is larger than Integer.MAX_VALUE,
		// and intValue then folds the value back into the ARGB int.
		switch (value.length() - digits) {
			case 6:
				return Color.decode(value);
			case 8:
				return new Color(Long.decode(value).intValue(), true);
		}
		throw new ResourceMessageException(strings[1], key, value, null);
	}

	/**
	 * Tries the English MEDIUM date style first and falls back to SHORT only after a
	 * ParseException. If the second attempt also fails, it throws instead of returning null.
	 */
	private Date parseDate(String key, String value, ResourceMap context) {
		try {
			DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
			return (Date) format.parseObject(value);
		} catch (ParseException pex) {
			Format format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
			try {
				return (Date) format.parseObject(value);
			} catch (Exception ex) {
				throw new ResourceMessageException(strings[0], key, value, ex);
			}
		}
	}

	/**
	 * Needs exactly two integers, width then height. Both a wrong count and a bad number give the
	 * same message.
	 */
	private Dimension parseDimension(String key, String value, ResourceMap context) {
		try {
			int[] ints = parseInts(value);
			if (ints.length != 2) {
				throw new ResourceMessageException(strings[8], key, value, null);
			}
			return new Dimension(ints[0], ints[1]);
		} catch (NumberFormatException e) {
			throw new ResourceMessageException(strings[8], key, value, null);
		}
	}

	private Image parseImage(String key, String value, ResourceMap context) {
		if (isBlank(value)) {
			throw new ResourceMessageException(strings[2], key, value, null);
		}

		// Turns the value into a full resource name through the context and looks it up with the
		// context's class loader. When the lookup fails, the message includes the package path to
		// help find the file.
		String filename = context.getFullKey(value);
		URL url = context.getClassLoader().getResource(filename);
		if (null == url) {
			throw new ResourceMessageException(strings[3] + context.getPackagePath(), key, value, null);
		}

		try {
			// ImageIO.read returns null when no installed reader can decode the data, so this can
			// return null without throwing.
			return ImageIO.read(url);
		} catch (IOException e) {
			throw new ResourceMessageException(strings[9], key, value, e);
		}
	}

	private ImageIcon parseIcon(String key, String value, ResourceMap context) {
		if (isBlank(value)) {
			throw new ResourceMessageException(strings[2], key, value, null);
		}

		String filename = context.getFullKey(value);
		URL url = context.getClassLoader().getResource(filename);
		if (null == url) {
			throw new ResourceMessageException(strings[3] + context.getPackagePath(), key, value, null);
		}

		// The ImageIcon constructor does not throw on unreadable image data, so a bad file still
		// produces an icon here.
		return new ImageIcon(url);
	}

	/**
	 * The four integers are taken in the order of the Insets constructor: top, left, bottom,
	 * right.
	 */
	private Insets parseInsets(String key, String value, ResourceMap context) {
		try {
			int[] ints = parseInts(value);
			if (ints.length != 4) {
				throw new ResourceMessageException(strings[21], key, value, null);
			}
			return new Insets(ints[0], ints[1], ints[2], ints[3]);
		} catch (NumberFormatException e) {
			throw new ResourceMessageException(strings[22], key, value, null);
		}
	}

	/**
	 * Tries the value as an absolute URL first. Only when it is malformed is it resolved as a
	 * resource name relative to the context.
	 */
	private URL parseUrl(String key, String value, ResourceMap context) {
		try {
			return new URL(value);
		} catch (MalformedURLException e) {
			// The value may be a relative resource name.
			URL result = context.getClassLoader().getResource(context.getFullKey(value));
			if (result != null) {
				return result;
			}
			throw new ResourceMessageException(strings[17], key, value, e);
		}
	}

	private int[] parseInts(String valueString) {
		String[] tokens = valueString.split("");
		return parseIntArray(tokens);
	}

	/**
	 * Each token is trimmed before parsing, so spaces around the numbers are allowed. A
	 * NumberFormatException is left for the callers to map to their own messages.
	 */
	private int[] parseIntArray(String[] tokens) {
		int[] ints = new int[tokens.length];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = Integer.parseInt(tokens[i].trim());
		}
		return ints;
	}

	/**
	 * Returns true for null, empty or all-whitespace text. It scans from the end and returns false
	 * at the first non-whitespace character.
	 */
	private boolean isBlank(final String string) {
		if (string == null) {
			return true;
		} else {
			final int len = string.length();
			if (len == 0) {
				return true;
			} else {
				for (int i = len - 1; i >= 0; i--) {
					if (!Character.isWhitespace(string.charAt(i))) {
						return false;
					}
				}
				return true;
			}
		}
	}

	/**
	 * Built once when the class is initialized. The message lookups above use fixed index
	 * positions, so entries must not be reordered.
	 */
	static private final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$

	/**
	 * Only a one-character input has its character XORed with the same key that decode uses for
	 * position 4. Longer inputs are returned unchanged.
	 */
	private static char[] toXorChars(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0xe);
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5, then
	 * returns the interned result.
	 */
	private static String decode(char[] chars) {
		int n = chars.length;
		for (int i = 0; i < n; i++) {
			switch (i % 5) {
				case 0:
					chars[i] = (char) (chars[i] ^ 'u');
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ '_');
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ '^');
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 106);
					break;
				default:
					chars[i] = (char) (chars[i] ^ 0xe);
					break;
			}
		}
		return new String(chars).intern();
	}

}
