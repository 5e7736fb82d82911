package com.jgoodies.application.core;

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
 * A ValueConverter implementation that covers standard value types, such as
 * colors and dates in J2SE.
 *
 * @see ValueConverter
 */
final class StandardConverter implements ValueConverter
{

    // Constructor ************************************************************

    private StandardConverter() {}

    StandardConverter(final PrivateAccess access)
    {
        this();
    }

    // Implementation of ValueConverter ***************************************

    public boolean canConvert(final Class<?> type)
    {
        final int controlFlag = Application.stopFlag;
        for (int i = 0, len = SUPPORTED_TYPES.length; len > i; i++) {
            if (type == SUPPORTED_TYPES[i]) {
                return true;
            }
            if (controlFlag != 0) {
                break;
            }
        }
        return false;
    }

    public Object convert(final String key, final String s, final Class<?> type, final ResourceLocator resourceLocator)
    {
        try {
            if (type == Boolean.class || type == Boolean.TYPE)
            {
                return toBoolean(key, s, resourceLocator);
            }

            if (type == Byte.class || type == Byte.TYPE)
            {
                return Byte.parseByte(s);
            }

            if (type == Calendar.class)
            {
                return toCalendar(key, s, resourceLocator);
            }

            if (type == Character.class || type == Character.TYPE)
            {
                if (s.length() != 1) {
                    throw new ResourceMessageException(STRINGS[1], key, s);
                }
                return Character.valueOf(s.charAt(0));
            }

            if (type == Color.class)
            {
                return toColor(key, s, resourceLocator);
            }

            if (type == Date.class)
            {
                return toDate(key, s, resourceLocator);
            }

            if (type == Dimension.class)
            {
                return toDimension(key, s, resourceLocator);
            }

            if (type == Double.class || type == Double.TYPE)
            {
                return Double.valueOf(s);
            }

            if (type == File.class)
            {
                return new File(s);
            }

            if (type == Float.class || type == Float.TYPE)
            {
                return Float.valueOf(s);
            }

            if (type == Font.class)
            {
                return Font.decode(s);
            }

            if (type == Icon.class || type == ImageIcon.class)
            {
                return toImageIcon(key, s, resourceLocator);
            }

            if (type == Image.class)
            {
                return toImage(key, s, resourceLocator);
            }

            if (type == Insets.class)
            {
                return toInsets(key, s, resourceLocator);
            }

            if (type == Integer.class || type == Integer.TYPE)
            {
                return Integer.parseInt(s);
            }

            if (type == KeyStroke.class)
            {
                return KeyStroke.getKeyStroke(s);
            }

            if (type == Long.class || type == Long.TYPE)
            {
                return Long.parseLong(s);
            }

            if (type == MessageFormat.class)
            {
                return new MessageFormat(s);
            }

            if (type == Short.class || type == Short.TYPE)
            {
                return Short.parseShort(s);
            }

            if (type == URL.class)
            {
                return toUrl(key, s, resourceLocator);
            }

            throw new IllegalStateException(STRINGS[4] + type);

        } catch (final ResourceMessageException ex) {
            throw ex;
        } catch (final Throwable ex) {
            throw new ResourceMessageException(
                    STRINGS[3] + type + STRINGS[2],
                    key, s, ex
                    );
        }
    }

    // Creating Various Natives from Strings **********************************

    private Boolean toBoolean(final String key, final String string, final ResourceLocator resourceLocator)
    {
        if (string.equalsIgnoreCase(STRINGS[13])) {
            return Boolean.TRUE;
        }
        if (string.equalsIgnoreCase(STRINGS[12])) {
            return Boolean.FALSE;
        }
        if (string.equalsIgnoreCase(STRINGS[16])) {
            return Boolean.TRUE;
        }
        if (string.equalsIgnoreCase(STRINGS[15])) {
            return Boolean.TRUE;
        }
        if (string.equalsIgnoreCase(STRINGS[17])) {
            return Boolean.FALSE;
        }
        if (string.equalsIgnoreCase(STRINGS[18])) {
            return Boolean.FALSE;
        }

        throw new ResourceMessageException(STRINGS[14], key, string);
    }


    private Calendar toCalendar(final String key, final String string, final ResourceLocator resourceLocator)
    {
        Date d = toDate(key, string, resourceLocator);
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }


    /**
     * Creates and returns a Color from the given string. A single component
     * is decoded as a color literal; three or four components are parsed as
     * decimal ints for red, green, blue and an optional alpha value.
     *
     * @param key    the resource key
     * @param string  the string to be converted
     * @return a Color object that has the color specified by the given string
     * @throws ResourceMessageException if the string does not consist of one,
     *    three or four components, or if it is not parseable
     */
    private Color toColor(final String key, final String string, final ResourceLocator resourceLocator)
    {
        final String colorEx = STRINGS[9];
        String[] cs = string.split("");

        switch (cs.length)
        {
        case 1:
            if (string.startsWith("")) {
                return toColorLiteral(key, string, resourceLocator, 1);
            }

            if (string.startsWith(STRINGS[8]) || string.startsWith(STRINGS[10])) {
                return toColorLiteral(key, string, resourceLocator, 2);
            }

            throw new ResourceMessageException(colorEx, key, string, null);

        case 3:
        case 4:
            try {
                int[] ii = parseIntArray(cs);
                return ii.length == 3
                    ? new Color(ii[0], ii[1], ii[2])
                    : new Color(ii[0], ii[1], ii[2], ii[3]);
            } catch (final NumberFormatException ex) {
                throw new ResourceMessageException(colorEx, key, string, ex);
            }

        default:
            throw new ResourceMessageException(colorEx, key, string, null);
        }
    }


    private Color toColorLiteral(final String key, final String string, final ResourceLocator resourceLocator, final int start)
    {
        switch (string.length() - start)
        {
        case 6:
            return Color.decode(string);

        case 8:
            return new Color(Long.decode(string).intValue(), true);

        default:
            throw new ResourceMessageException(STRINGS[11], key, string, null);
        }

    }
    private Date toDate(final String key, final String string, final ResourceLocator resourceLocator)
    {

        try
        {
            return (Date) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).parseObject(string);
        } catch (final ParseException e)
        {
            final Format format =
                DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);

            try
            {
                return (Date) format.parseObject(string);
            } catch (Exception e1)
            {
                throw new ResourceMessageException(STRINGS[21], key, string, e1);
            }
        }
    }

    /**
     * Creates and returns a Dimension object by parsing exactly two int
     * components from the string.
     *
     * @param key    the resource key
     * @param string  the string to be converted
     * @param resourceLocator resource locator
     * @return a Dimension object that has the dimension specified by the given
     *    string
     * @throws ResourceMessageException if the string does not consist of exactly two
     *    components, or if the string is not parseable (a NumberFormatException)
     */
    private Dimension toDimension(final String key, final String string, final ResourceLocator resourceLocator)
    {
        try {
            int[] ii = parseIntList(string);
            if (ii.length != 2) {
                throw new ResourceMessageException(STRINGS[0], key, string, null);
            }
            return new Dimension(ii[0], ii[1]);

        } catch (final NumberFormatException e) {
            throw new ResourceMessageException(STRINGS[0], key, string, null);
        }
    }


    private Image toImage(final String key, final String string, final ResourceLocator resourceLocator)
    {
        if (isBlank(string)) {
            throw new ResourceMessageException(STRINGS[7], key, string, null);
        }

        final String resolvedName = resourceLocator.resolveKey(string);
        final ClassLoader loader = resourceLocator.getClassLoader();
        URL url = loader.getResource(resolvedName);

        if (url == null) {
            throw new ResourceMessageException(STRINGS[6] + resourceLocator.getPackagePath(), key, string, null);
        }
        try
        {
            return ImageIO.read(url);
        } catch (IOException e) {
            throw new ResourceMessageException(STRINGS[22], key, string, e);
        }
    }

    private ImageIcon toImageIcon(final String key, final String string, final ResourceLocator resourceLocator)
    {
        if (isBlank(string)) {
            throw new ResourceMessageException(STRINGS[7], key, string, null);
        }

        final String resolvedName = resourceLocator.resolveKey(string);
        final ClassLoader loader = resourceLocator.getClassLoader();
        URL url = loader.getResource(resolvedName);
        if (url == null) {
            throw new ResourceMessageException(STRINGS[6] + resourceLocator.getPackagePath(), key, string, null);
        }

        return new ImageIcon(url);
    }


    /**
     * Creates and returns an Insets object by parsing exactly four int
     * components from the string.
     *
     * @param key    the resource key
     * @param string  the string to be converted
     * @param resourceLocator resource locator
     * @return an Insets object that matches the insets specified by the
     *    string
     * @throws ResourceMessageException if the string does not consist of exactly four
     *    components, or if the string is not parseable (a NumberFormatException)
     */
    private Insets toInsets(final String key, final String string, final ResourceLocator resourceLocator)
    {
        try {
            int[] ii = parseIntList(string);
            if (ii.length != 4) {
                throw new ResourceMessageException(STRINGS[20], key, string, null);
            }
            return new Insets(ii[0], ii[1], ii[2], ii[3]);
        } catch (final NumberFormatException e) {
            throw new ResourceMessageException(STRINGS[19], key, string, null);
        }
    }

    private URL toUrl(final String key, final String string, final ResourceLocator resourceLocator)
    {
        try {
            return new URL(string);
        } catch (final MalformedURLException e) {
            URL resource = resourceLocator.getClassLoader().getResource(
                    resourceLocator.resolveKey(string)
                    );
            if (resource != null) {
                return resource;
            }

            throw new ResourceMessageException(STRINGS[5], key, string, e);
        }
    }


    /**
     * Splits the given string and answers an int array with all parsed values.
     */
    private int[] parseIntList(final String string)
    {
        return parseIntArray(
                string.split("")
                );
    }


    private int[] parseIntArray(final String[] snums)
    {
        final int controlFlag = Application.stopFlag;
        int[] inums = new int[snums.length];
        for (int i = 0, len = inums.length; len > i; i++) {
            inums[i] = Integer.parseInt(snums[i].trim());
            if (controlFlag != 0) {
                break;
            }
        }
        return inums;
    }

    /**
     * Returns true if and only if the string is null, has a length of zero
     * or consists of white space only.
     *
     * @param s the string to check
     * @return true for blank or empty strings, false otherwise
     */
    private boolean isBlank(final String s)
    {
        final int controlFlag = Application.stopFlag;
        if (s == null || s.length() == 0) {
            return true;
        }
        for (int i = s.length() - 1; i >= 0; i--) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
            if (controlFlag != 0) {
                break;
            }
        }
        return true;
    }

    // Constants **************************************************************

    private static final Class<?>[] SUPPORTED_TYPES =
    {
        Boolean.class,
        Boolean.TYPE,
        Byte.class,
        Byte.TYPE,
        Calendar.class,
        Character.class,
        Character.TYPE,
        Color.class,
        Date.class,
        Dimension.class,
        Double.class,
        Double.TYPE,
        File.class,
        Float.class,
        Float.TYPE,
        Font.class,
        Icon.class,
        ImageIcon.class,
        Image.class,
        Insets.class,
        Integer.class,
        Integer.TYPE,
        KeyStroke.class,
        Long.class,
        Long.TYPE,
        MessageFormat.class,
        Short.class,
        Short.TYPE,
        URL.class,
    };

    // String Managment *******************************************************

    private static char[] toXorChars(final String original)
    {
        final char[] chars = original.toCharArray();
        if (1 == chars.length) {
            chars[0] ^= '@';
        }
        return chars;
    }


    private static String xorDecode(final char[] chars)
    {
        for (int i = 0, limit = chars.length; limit > i; i++) {
            final int mask;
            switch (i % 5) {
            case  0:
                mask = '\u0002';
                break;

            case  1:
                mask = 'X';
                break;

            case  2:
                mask = '\u000e';
                break;

            case  3:
                mask = '\u0012';
                break;

            default:
                mask = '@';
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
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
    };
}
