package com.jgoodies.swing.lookconfig;

import com.jgoodies.looks.LookDefaults;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;

import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.LookAndFeel;

import com.jgoodies.base.beans.BaseController;

/**
 * Describes a configuration of a LookAndFeel object, for example
 * the <code>com.sun.java.swing.plaf.motif.MotifLookAndFeel</code>
 * or the <code>com.jgoodies.looks.plastic.PlasticXPLookAndFeel</code>.
 */
public final class LookAndFeelConfiguration extends BaseController implements Cloneable
{


    private static final Logger logger;

    static
    {
        logger = Logger.getLogger(decodeXor(toXorChars("")));
    }

    private static final List installedThemes =
            Collections.unmodifiableList(PlasticLookAndFeel.getInstalledThemes());
    private static final List noThemes = Collections.EMPTY_LIST;

    private final LookAndFeel lookAndFeel;
    private Object theme;


    public LookAndFeelConfiguration(LookAndFeel newLookAndFeel)
    {
        this(newLookAndFeel, null);
    }


    /**
     * Constructs a LookAndFeelConfiguration for the given LookAndFeel
     * using the given <code>theme</code> object.
     *
     * @param newTheme  one of the instances retrieved from the PlasticLookAndFeel
     *                  that is to be used in a Plastic look configuration
     */

    public LookAndFeelConfiguration(LookAndFeel newLookAndFeel, Object newTheme)
    {
        if (newLookAndFeel == null)
        {
            throw new NullPointerException(strings[6]);
        }
        else
        {
            lookAndFeel = newLookAndFeel;
            theme = (newTheme != null) ? newTheme : LookDefaults.getDefaultTheme(newLookAndFeel);
        }
    }


    /**
     * Reads a LookAndFeelConfiguration from the given Preferences node.
     *
     * @param lookAndFeel the LookAndFeel to read the configuration for
     * @param prefs       where the theme is stored
     * @return a LookAndFeel configuration for the given look and feel
     * @throws NullPointerException     if <code>lookAndFeel</code> is <code>null</code>
     */

    static LookAndFeelConfiguration readConfiguration(LookAndFeel lookAndFeel, Preferences prefs)
    {
        return new LookAndFeelConfiguration(lookAndFeel, loadTheme(lookAndFeel, prefs));
    }


    /**
     * Returns the configured LookAndFeel object.
     *
     * @return the configured LookAndFeel object, never <code>null</code>
     */
    public LookAndFeel getLookAndFeel()
    {
        return lookAndFeel;
    }


    /**
     * Returns a List of one of PlasticLookAndFeel.getInstalledThemes()
     * if this LookAndFeelConfiguration describes a configuration of a
     * PlasticLookAndFeel subclass, otherwise an empty List.
     *
     * @return a List of one of PlasticLookAndFeel.getInstalledThemes()
     *         if this LookAndFeelConfiguration describes a Plastic look
     *         configuration, otherwise an empty List.
     */
    public List getThemes()
    {
        return (lookAndFeel instanceof PlasticLookAndFeel)
                ? installedThemes
                : noThemes;
    }


    /**
     * Returns the theme instance or <code>null</code> if not needed,
     * for example if the LookAndFeel is not Plastic.
     *
     * @return a theme instancs of <code>null</code>
     */
    public Object getTheme()
    {
        return theme;
    }


    /**
     * Sets the theme used for this LookAndFeelConfiguration.
     *
     * @param newTheme the Plastic theme
     */
    public void setTheme(Object newTheme)
    {
        Object oldTheme = getTheme();
        theme = newTheme;
        firePropertyChange(strings[0], oldTheme, newTheme);
    }


    // PREFERENCES

    /**
     * Stores the values of this LookAndFeelConfiguration to the given
     * Preferences node.
     *
     * @param prefs where to store the preferences data
     */
    void storeTheme(Preferences prefs)
    {
        logger.config(strings[8] + lookAndFeel);
        if (getTheme() != null)
        {
            prefs.put(themeKey(lookAndFeel), theme.getClass().getName());
        }
    }


    // Helper Code ************************************************************

    private static Object loadTheme(LookAndFeel lookAndFeel, Preferences prefs)
    {
        String className = prefs.get(themeKey(lookAndFeel), null);
        if (className != null)
            logger.config(strings[4] + lookAndFeel.getName() + strings[3] + className);
        return className == null ? null : instantiate(className);
    }


    private static Object instantiate(String className)
    {
        try
        {
            return Class.forName(className).newInstance();
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, strings[5] + className, e);
            return null;
        }
    }


    private static String themeKey(LookAndFeel lookAndFeel)
    {
        return strings[7] + lookAndFeel.getName();
    }


    private String getLookAndFeelClassName()
    {
        return lookAndFeel.getClass().getName();
    }


    // equals, hashCode, toString, clone ************************************************

    @Override
    public Object clone()
    {
        return new LookAndFeelConfiguration(getLookAndFeel(), getTheme());
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof LookAndFeelConfiguration))
        {
            return false;
        }
        LookAndFeelConfiguration other = (LookAndFeelConfiguration)o;
        return getLookAndFeelClassName().equals(other.getLookAndFeelClassName())
                && (theme == null && other.theme == null
                || theme != null && theme.equals(other.theme));
    }


    /**
     * Returns a hash code value for the object. This method is
     * supported for the benefit of hashtables such as those provided by
     * <code>java.util.Hashtable</code>.
     *
     * @return a hash code value for this object.
     */

    @Override
    public int hashCode()
    {
        return getLookAndFeelClassName().hashCode();
    }


    /**
     * Returns a String that describes this LookAndFeelConfiguration.
     *
     * @return this LookAndFeelConfiguration as a String.
     */

    @Override
    public String toString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append(strings[1]);
        buf.append(getLookAndFeel().getName());
        if (getTheme() != null)
        {
            buf.append(strings[2]);
            buf.append(getTheme().getClass().getName());
        }
        return buf.toString();
    }


    private static char[] toXorChars(final String s) {
		final char[] xorKey = new char[] { 12, 88, 57, 43, 10 };
		final char[] chars = s.toCharArray();
		
		char[] toChars = chars;
		if (toChars.length == 1) {
			toChars[0] ^= xorKey[4];
		}
		
		return toChars;
	}

	private static String decodeXor(final char[] cs) {
		final char[] xorKey = new char[] { 12, 88, 57, 43, 10 };
		char[] b2s = cs;
		for (int index = 0, len = b2s.length; index < len; ++index) {
			b2s[index] ^= xorKey[index % xorKey.length];
		}
		return new String(b2s).intern();
	}

	public static
	  
	  boolean stopAfterFirst = false;

	private static
	final 
	java.lang.String[] strings = {
			        decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),

	        };
}
