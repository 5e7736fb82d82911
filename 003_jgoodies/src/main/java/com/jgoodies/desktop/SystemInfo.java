/*
 * Reads operating system, OS version and Java version properties once at class load and exposes
 * boolean flags derived from prefix matches, plus a mutable public debugFlag that other classes
 * read. getDiagnostics copies the system properties and adds display, look-and-feel and memory
 * figures. Property reads survive a denied security check by logging and falling back to an empty
 * string, and the prefix checks treat null as no match.
 */
package com.jgoodies.desktop;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.UIManager;

public final class SystemInfo {
    private SystemInfo() {
    }

    /**
     * Static fields initialize in textual order, so this array must come before OS_NAME, because
     * getPropertySafely logs with messages[0] while those fields initialize.
     */
    private static final String[] messages = {
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars(""))
    };

    private static final String OS_NAME = getPropertySafely(decode(toXorChars("")));

    private static final String OS_VERSION = getPropertySafely(decode(toXorChars("")));

    /**
     * True when the OS name starts with either of two prefixes.
     */
    public static final boolean IS_WINDOWS = startsWithSafe(OS_NAME, decode(toXorChars(""))) ||
            startsWithSafe(OS_NAME, decode(toXorChars("")));

    public static final boolean IS_MAC = startsWithSafe(OS_NAME, decode(toXorChars("")));

    public static final boolean IS_LINUX = startsWithSafe(OS_NAME, decode(toXorChars("")));

    public static final boolean IS_SWING_WINDOWS = startsWithSafe(OS_NAME, decode(toXorChars("")));

    public static final boolean IS_SWING_GENERIC = startsWithSafe(OS_NAME, decode(toXorChars("")));

    /**
     * Reads IS_SWING_WINDOWS, which must be declared above this line or it would still read false
     * here.
     */
    public static final boolean IS_WINDOWS_LAF = IS_SWING_WINDOWS
            && startsWithSafe(OS_VERSION, decode(toXorChars("")));

    private static final String JAVA_VERSION_KEY = getPropertySafely(decode(toXorChars("")));

    public static final boolean IS_JAVA_1_5 = startsWithSafe(JAVA_VERSION_KEY, decode(toXorChars("")));

    public static final boolean IS_JAVA_1_6 = startsWithSafe(JAVA_VERSION_KEY, decode(toXorChars("")));

    public static final boolean IS_NOT_JAVA_1_5 = !IS_JAVA_1_5;

    /**
     * Evaluated during class initialization, so the first use of SystemInfo queries the toolkit.
     */
    public static final boolean IS_LOW_RESOLUTION = isLowResolution();

    public static boolean debugFlag = false;


    public static Properties getDiagnostics() {
        // Working on a clone keeps the added entries out of the live system properties.
        Properties props = (Properties) System.getProperties().clone();
        addDisplayInfo(props);
        return props;
    }

    private static String getPropertySafely(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            Logger.getLogger(SystemInfo.class.getName())
                    .warning(messages[0] + key + "");
            return "";
        }
    }

    private static void addDisplayInfo(Properties props) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // Values are stored as Strings because Properties.getProperty returns null for non-String
        // values.
        props.put(messages[4],
                Integer.valueOf(toolkit.getScreenResolution()).toString());
        Dimension size = toolkit.getScreenSize();
        props.put(messages[3], size.width + messages[9]
                + size.height);
        props.put(messages[2], toolkit.getColorModel().getClass().getName());
        props.put(messages[6], UIManager.getLookAndFeel().getID());
        props.put(messages[8], UIManager.getLookAndFeel().getName());

        long free = Runtime.getRuntime().freeMemory();
        long total = Runtime.getRuntime().totalMemory();
        // used is the part of the JVM's current heap that is occupied. All three figures use the
        // default locale's grouping, so 1048576 prints as 1,048,576 in an English locale.
        long used = total - free;
        NumberFormat formatter = NumberFormat.getNumberInstance();
        props.put(messages[5], formatter.format(used));
        props.put(messages[1], formatter.format(free));
        props.put(messages[7], formatter.format(total));
    }

    private static boolean startsWithSafe(String base, String start) {
        // A missing property (null) never matches.
        return base != null && base.startsWith(start);
    }

    private static boolean isLowResolution() {
        try {
            // A resolution of 96 dpi counts as low and 120 does not; a headless environment also
            // counts as low.
            return Toolkit.getDefaultToolkit().getScreenResolution() < 120;
        } catch (HeadlessException e) {
            return true;
        }
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-character input is XORed with 43; other inputs are returned unchanged.
        if (chars.length == 1) chars[0] ^= 43;
        return chars;
    }

    private static String decode(char[] a) {
        // Each character is XORed with a key cycling by index modulo 5 (16, 11, 87, 60, 43), and
        // the result is interned.
        for (int i = 0, ll = a.length; i < ll; i++)
            a[i] ^= (i % 5 == 0 ? 16 : (i % 5 == 1 ? 11 : (i % 5 == 2 ? 87 : (i % 5 == 3 ? 60 : 43))));
        return new String(a).intern();
    }

}
