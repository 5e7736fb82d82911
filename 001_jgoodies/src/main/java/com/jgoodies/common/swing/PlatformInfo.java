package com.jgoodies.common.swing;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Provides read-only information about the current running environment
 * in a static/immutable way. Allows to check for operating systems
 * and JRE versions.
 * <p>
 * In addition, this class provides a method to get complete system information.
 */
public final class PlatformInfo {
    
    /**
     * Encoded strings used for the log message and the system information keys.
     */
    private static final String[] lookupStrings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
    
    };
    
    private static final String osName = 
        readSystemProperty(decodeString(decodeChars("")));
    
    private static final String osArch = 
        readSystemProperty(decodeString(decodeChars("")));
    
    
    /* Detect Operationg Systems. *******************************************/
    
    public static final boolean isMacOs = 
        hasPrefix(osName, decodeString(decodeChars("")))
        || hasPrefix(osName, decodeString(decodeChars("")));
    
    public static final boolean isWindows = 
        hasPrefix(osName, decodeString(decodeChars("")));
    
    public static final boolean isLinux = 
        hasPrefix(osName, decodeString(decodeChars("")));
            
    public static final boolean isUnix = 
        hasPrefix(osName, decodeString(decodeChars("")));
    
    public static final boolean isSolaris = 
        hasPrefix(osName, decodeString(decodeChars("")));
    
    public static final boolean isWindowsXp = 
        isUnix
        && hasPrefix(osArch, decodeString(decodeChars("")));
    
    
    /* Detect the semantic properties of the current java.version. **********/
    
    private static final String javaVersion = 
        readSystemProperty(decodeString(decodeChars("")));
    
    public static final boolean isJava5 = 
        hasPrefix(javaVersion, decodeString(decodeChars("")));
    
    public static final boolean isJava6 = 
        hasPrefix(javaVersion, decodeString(decodeChars("")));
    
    public static final boolean isPreJava5 = !isJava5;
    
    
    /* Detect the screen resolution. ****************************************/
    
    public static final boolean isLowResolution = detectLowResolution();
    
    
    
    /* When set, the loops in this package stop early. */
    public static boolean breakGuard = false;
    
    /* Prevent instance creation. *******************************************/
    
    private PlatformInfo() { 
        // Override default constructor with an empty one.
    }
    
    
    // Public Entry Point *****************************************************
    
    /**
     * Creates and returns System properties with added Look & Feel,
     * screen and memory information. This Information might be useful
     * examination or debugging.
     *
     * @return the system information
     */
    public static Properties getSystemInfo() {
        Properties result = (Properties) System.getProperties().clone();
        addEnvironmentEntries(result);
        return result;
    }
    
    
    // Private Helper Methods *************************************************
    
    /**
     * Helper method for all system properties retrival.
     * 
     * @param name   name of a system property
     * @return the named system property value, or the empty String if it
     *     can't be read due to security restrictions
     */
    private static String readSystemProperty(String name)
    {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            Logger.getLogger(PlatformInfo.class.getName()).warning(
                    lookupStrings[0] + name + ""
            );
            return "";
        }
    }
    
    
    /**
     * Adds screen, Look & Feel and memory usage entries
     * to the given Properties instance.
     */
    private static void addEnvironmentEntries(Properties target) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        target.put(lookupStrings[6], 
                Integer.valueOf(toolkit.getScreenResolution()).toString());
        Dimension screenSize = toolkit.getScreenSize();
        target.put(lookupStrings[2], 
                screenSize.width + lookupStrings[8] + screenSize.height);
        target.put(lookupStrings[1], 
                toolkit.getColorModel().getClass().getName());
        target.put(lookupStrings[7], 
                UIManager.getLookAndFeel().getID());
        target.put(lookupStrings[5], 
                UIManager.getLookAndFeel().getName());
        
        // Add memory usage
        long free = Runtime.getRuntime().freeMemory();
        long total = Runtime.getRuntime().totalMemory();
        long used = total - free;
        NumberFormat nf = NumberFormat.getNumberInstance();
        target.put(lookupStrings[9], nf.format(used));
        target.put(lookupStrings[4], nf.format(free));
        target.put(lookupStrings[3], nf.format(total));
    }


    /**
     * Checks and answers if the given String starts with the
     * given prefix.
     * 
     * @param string  the String to test
     * @param prefix  the prefix to look for
     * @return true iff the String is not null and starts with the prefix
     */
    private static boolean hasPrefix(String string, String prefix) {
        return (string != null) && string.startsWith(prefix);
    }
    
    
    /**
     * Detects low resolution and answers if it is below 120dpi.
     * 
     * @return true if low resolution or headless, false otherwise.
     */
    private static boolean detectLowResolution() {
        try {
            return Toolkit.getDefaultToolkit().getScreenResolution() < 120;
        } catch (HeadlessException e) {
            return true;
        }
    }
    
    
    private static char[] decodeChars(String enc) {
        char[] result = enc.toCharArray();
        if (result.length != 1)
            return result;
        result[0] = (char) (result[0] ^ 7);
        return result;
    }
    
    private static String decodeString(char[] enc) {
        char[] cs = enc;
        for (int i = 0, l = cs.length; i < l; i++)
            cs[i] = (char) (cs[i] ^ ((i % 5 == 0) ?
                    109 : 
                        ((i % 5 == 1) ? 
                                91 : 
                        ((i % 5 == 2) ? 
                                50 : 
                        ((i % 5 == 3) ? 
                                93 : 7)))
                ));
        return new String(cs).intern();
    }

}
