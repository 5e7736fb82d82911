/*
 * Converts resource strings into values of a fixed set of JDK types: primitives and their
 * wrappers, AWT geometry and colour types, dates, files, fonts, images and icons, key strokes,
 * message formats and URLs. supports checks the requested type by identity against supportedTypes.
 * convert then dispatches on the same types, either parsing inline or calling one private helper
 * per type. Image, icon and URL lookups resolve the string through the ResourceMap's full key and
 * class loader. Every failure leaves convert as a ResourceException carrying the key and the raw
 * value.
 */
package com.jgoodies.resource.action;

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
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

final class DefaultValueConverter
    implements ResourceConverter {

	/**
	 * Types are matched by reference in supports, so each primitive and its wrapper must both be
	 * listed, and a subclass or subinterface of a listed type is not accepted.
	 */
	private static final Class<?>[] supportedTypes = {
			Boolean.class,
			boolean.class,
			Byte.class,
			byte.class,
			Calendar.class,
			Character.class,
			char.class,
			Color.class,
			Date.class,
			Dimension.class,
			Double.class,
			double.class,
			File.class,
			Float.class,
			float.class,
			Font.class,
			Icon.class,
			ImageIcon.class,
			Image.class,
			Insets.class,
			Integer.class,
			int.class,
			KeyStroke.class,
			Long.class,
			long.class,
			MessageFormat.class,
			Short.class,
			short.class,
			URL.class,
	};


    public boolean supports(Class<?> type) {
        for (Class<?> anInt : supportedTypes) {
            if (type == anInt) {
                return true;
            }
        }
        return false;
    }


	public Object convert(String key, String values, Class<?> type,
			ResourceMap resources) {
		try {
			if ((type == Boolean.class) || (type == boolean.class)) {
				return parseBoolean(key, values, resources);
			}
			if ((type == Byte.class) || (type == byte.class)) {
				// Out-of-range text such as 200 throws NumberFormatException, which the Throwable
				// handler below wraps into a ResourceException.
				return Byte.parseByte(values);
			}
			if (type == Calendar.class) {
				return parseCalendar(key, values, resources);
			}
			if ((type == Character.class) || (type == char.class)) {
				// Only a one-character value is accepted; an empty or longer string fails instead
				// of being truncated.
				if (values.length() != 1) {
					throw new ResourceException(messages[19],
					        key, values);
				}
				return values.charAt(0);
			}
			if (type == Color.class) {
				return parseColor(key, values, resources);
			}
			if (type == Date.class) {
				return parseDate(key, values, resources);
			}
			if (type == Dimension.class) {
				return parseDimension(key, values, resources);
			}
			if ((type == Double.class) || (type == double.class)) {
				return Double.valueOf(values);
			}
			if (type == File.class) {
				return new File(values);
			}
			if ((type == Float.class) || (type == float.class)) {
				return Float.valueOf(values);
			}
			if (type == Font.class) {
				return Font.decode(values);
			}
			if ((type == Icon.class) || (type == ImageIcon.class)) {
				return loadImageIcon(key, values, resources);
			}
			if (type == Image.class) {
				return loadImage(key, values, resources);
			}
			if (type == Insets.class) {
				return parseInsets(key, values, resources);
			}
			if ((type == Integer.class) || (type == int.class)) {
				return Integer.parseInt(values);
			}
			if (type == KeyStroke.class) {
				return KeyStroke.getKeyStroke(values);
			}
			if ((type == Long.class) || (type == long.class)) {
				return Long.parseLong(values);
			}
			if (type == MessageFormat.class) {
				return new MessageFormat(values);
			}
			if ((type == Short.class) || (type == short.class)) {
				return Short.parseShort(values);
			}
			if (type == URL.class) {
				return parseUrl(key, values, resources);
			}
			// Wrapped into a ResourceException by the handler below.
			throw new IllegalStateException(messages[17] + type);
		} catch (ResourceException re) {
			// Rethrown untouched so a helper's failure keeps its own message instead of being
			// wrapped a second time by the generic handler.
			throw re;
		} catch (Throwable t) {
			// Any other failure becomes a ResourceException that keeps the original as its cause.
			// This includes parse exceptions from the JDK calls and the IllegalStateException
			// above.
			throw new ResourceException(messages[16] + type
                    + messages[18], key, values, t);
		}
	}


	/**
	 * Compares case-insensitively against the message table's true and false spellings, in the
	 * order below; text matching none of them ends in a ResourceException.
	 */
	private Boolean parseBoolean(String key, String values,
			ResourceMap resources) {
		if (values.equalsIgnoreCase(messages[4])) {
			return Boolean.TRUE;
		}
		if (values.equalsIgnoreCase(messages[5])) {
			return Boolean.FALSE;
		}

		if (values.equalsIgnoreCase(messages[7]) ||
                values.equalsIgnoreCase(messages[3])) {
			return Boolean.TRUE;
		}
		if (values.equalsIgnoreCase(messages[6]) ||
                values.equalsIgnoreCase(messages[2])) {
			return Boolean.FALSE;
		}

		throw new ResourceException(messages[8], key, values);
	}

	private Calendar parseCalendar(String key, String values,
			ResourceMap resources) {
		Date date = parseDate(key, values, resources);
		if (date == null) {
			return null;
		}
		// The calendar uses the default time zone and locale; it is filled from the Date instant
		// that parseDate produced.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	private Color parseColor(String key, String values, ResourceMap resources) {
		String message = messages[14];
        String[] tokens = values.split("");
		int length = tokens.length;
		// A single token is treated as one encoded number; the prefix it starts with decides
		// whether decodeColor skips one char or two.
		if (length == 1) {
			// A single encoded value; the prefix length decides how many chars to skip.
			if (values.startsWith("")) {
				return decodeColor(key, values, resources, 1);
			}
			if (!values.startsWith(messages[15]) && !values.startsWith(messages[13])) {
				throw new ResourceException(message, key, values, null);
			}
			return decodeColor(key, values, resources, 2);
		}
		// Otherwise three tokens are read as red, green and blue, and four add alpha last. A
		// component outside 0 to 255 makes Color throw IllegalArgumentException, which is not
		// caught here but is wrapped by convert.
		if ((length != 3) && (length != 4)) {
			throw new ResourceException(message, key, values, null);
		}
		try {
			int[] rgba = parseIntArray(tokens);
			return rgba.length == 3
				? new Color(rgba[0], rgba[1], rgba[2])
				: new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
		} catch (NumberFormatException ex) {
			throw new ResourceException(message, key, values, ex);
		}
	}


	private Color decodeColor(String key, String values, ResourceMap resources,
			int skipChars) {
        // Counts the digits left after the prefix: six means an opaque RGB value and eight an ARGB
        // value. For example, a seven-char value with skipChars 1 leaves 6 and is decoded as
        // opaque.
        return switch (values.length() - skipChars) {
            case 6 -> Color.decode(values);
            // Long.decode is used because eight hex digits with a high alpha, such as 0x80FF0000,
            // exceed Integer.MAX_VALUE. intValue keeps the low 32 bits, and the true flag makes
            // Color read alpha from the top byte.
            case 8 -> // alpha value
                    new Color(Long.decode(values).intValue(), true);
            default -> throw new ResourceException(messages[21],
                    key, values, null);
        };
	}


	private Date parseDate(String key, String values,
			ResourceMap resources) {
		// Tries the English MEDIUM style first and falls back to SHORT. Only the second failure is
		// reported, with the SHORT parser's exception as the cause.
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM,
				Locale.ENGLISH);
		try {
			return (Date) format.parseObject(values);
		} catch (ParseException pe1) {
			format = DateFormat.getDateInstance(DateFormat.SHORT,
					Locale.ENGLISH);
			try {
				return (Date) format.parseObject(values);
			} catch (Exception pe2) {
				throw new ResourceException(messages[22],
						key, values, pe2);
			}
		}
	}


	private Dimension parseDimension(String key, String values,
			ResourceMap resources) {
		try {
			// Expects exactly two ints, width then height. A bad number is rethrown without its
			// cause.
			int[] wxh = splitIntArray(values);
			if (wxh.length != 2) {
				throw new ResourceException(messages[12],
						key, values, null);
			}
			return new Dimension(wxh[0], wxh[1]);
		} catch (NumberFormatException ex) {
			throw new ResourceException(messages[12], key, values, null);
		}
	}


	private Image loadImage(String key, String values, ResourceMap resources) {
		if (isBlank(values)) {
			throw new ResourceException(messages[9], key, values, null);
		}
        // The value is a resource name, resolved by the map's getFullKey and looked up through its
        // class loader, not a file-system path.
        String imageFileName = resources.getFullKey(values);
		ClassLoader loader = resources.getClassLoader();
        URL imageResource = loader.getResource(imageFileName);
		if (imageResource == null) {
			throw new ResourceException(messages[11] +
					resources.getPackagePath(), key, values, null);
		}
		try {
			// ImageIO.read returns null when no registered reader can decode the data, and that
			// null is returned as is.
			return ImageIO.read(imageResource);
		} catch (IOException ioe) {
			throw new ResourceException(messages[10], key, values, ioe);
		}
	}


	private ImageIcon loadImageIcon(String key, String values,
			ResourceMap resouces) {
		if (isBlank(values)) {
			throw new ResourceException(messages[9], key, values, null);
		}
        String imageFileName = resouces.getFullKey(values);
		ClassLoader loader = resouces.getClassLoader();
        URL imageResource = loader.getResource(imageFileName);
		if (imageResource == null) {
			throw new ResourceException(messages[11] +
				resouces.getPackagePath(), key, values, null);
		}

		// Unlike loadImage, no decoding happens here. ImageIcon loads the image from the URL
		// itself, so read errors are not turned into a ResourceException here.
		return new ImageIcon(imageResource);
	}


	private Insets parseInsets(String key, String values,
			ResourceMap resources) {
		try {
			// Four ints in java.awt.Insets order: top, left, bottom, right. A wrong count and a
			// bad number report different message entries.
			int[] insets = splitIntArray(values);
			if (insets.length != 4) {
				throw new ResourceException(messages[1],
						key, values, null);
			}
			return new Insets(insets[0], insets[1], insets[2], insets[3]);
		} catch (NumberFormatException ex) {
			throw new ResourceException(messages[0], key, values, null);
		}
	}


	private URL parseUrl(String key, String values, ResourceMap resources) {
		try {
			// An absolute URL is tried first. On MalformedURLException the value is treated as a
			// resource name, as for images, and only if that also misses is the error thrown with
			// the original exception as the cause.
			return new URL(values);
		} catch (MalformedURLException me) {
			ClassLoader loader = resources.getClassLoader();
            String urlResourceName = resources.getFullKey(values);
            URL urlResource = loader.getResource(urlResourceName);
			if (urlResource != null) {
				return urlResource;
			}
			throw new ResourceException(messages[20],
					key, values, me);
		}
	}


	private int[] splitIntArray(String values) {
		return parseIntArray(values.split(""));
	}

	/**
	 * Each token is trimmed before parsing, so surrounding spaces are allowed. An empty token
	 * throws NumberFormatException, which callers turn into a ResourceException.
	 */
	private int[] parseIntArray(String[] tokens) {
		int[] ints = new int[tokens.length];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = Integer.parseInt(tokens[i].trim());
		}
		return ints;
	}


	private boolean isBlank(String s) {
		if (s == null) {
			return true;
		}
		int length = s.length();
		if (length == 0) {
			return true;
		}
		// Scanning runs from the end and stops at the first non-whitespace char, so a value with
		// trailing text returns after one check.
		for (int i = length - 1; i >= 0; i--) {
			if (!Character.isWhitespace(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Helpers refer to entries by index, so inserting or reordering entries changes which message
	 * each error shows.
	 */
	private static final String[] messages = new String[] {
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),
		decrypt(decodeChars("")),

	};

	// Decoding of the obfuscated message strings.
	private static char[] decodeChars(String chars) {
		// A one-char input gets an extra XOR on its only char before decrypt applies its own key.
		char[] result = chars.toCharArray();
		if (result.length == 1)
			result[0] ^= 0x42;
		return result;
	}

	/**
	 * XORs each char in place with one of five constants picked by its index modulo 5, then
	 * interns the result so equal messages share one instance.
	 */
	private static String decrypt(char[] chars) {
		for (int i = 0, length=chars.length; i < length; i++)
			chars[i] ^= switch (i % 5) {
				case 0-> 0x59;
				case 1-> 0x6a;
				case 2-> 0x72;
				case 3-> 0x3c;
				default -> 0x42;
			};
		return new String(chars).intern();
	}
}
