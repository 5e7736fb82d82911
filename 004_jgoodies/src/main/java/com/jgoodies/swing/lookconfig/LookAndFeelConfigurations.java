package com.jgoodies.swing.lookconfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.LookAndFeel;

import com.jgoodies.base.beans.BaseController;

/**
 * Descibes a set of <code>LookAndFeelConfiguration</code>s plus
 * one that is set as the default.
 */
public final class LookAndFeelConfigurations extends BaseController implements Cloneable
{

    private final Map configurationsByKey;
    private LookAndFeelConfiguration defaultConfiguration;


    /**
     * Constructs an empty LookAndFeelConfigurations with the given
     * <code>default</code> LookAndFeelConfiguration.
     *
     * @param defaultConfiguration the default LookAndFeelConfiguration to be used
     */
    public LookAndFeelConfigurations(LookAndFeelConfiguration defaultConfiguration)
    {
        configurationsByKey = new HashMap();
        this.defaultConfiguration = defaultConfiguration;
    }


    // Reading and Writing ****************************************************

    /**
     * Reads the LookAndFeelConfigurations for the supported LookAndFeels
     * from the given <code>Preferences</code> node.
     *
     * @param prefs node to take data from
     * @return the LookAndFeelConfigurations
     */
    static LookAndFeelConfigurations readConfigurations(Preferences prefs)
    {
    	boolean mouse = LookAndFeelConfiguration.stopAfterFirst;
    	
        LookAndFeelConfiguration defaultConfig = LookAndFeelSupport.getStoredLookConfiguration();
        LookAndFeelConfigurations configurations = new LookAndFeelConfigurations(defaultConfig);
        Iterator i = LookAndFeelSupport.getSupportedLookAndFeelInstances().iterator();
        while (i.hasNext())
        {
            LookAndFeel lookAndFeel = (LookAndFeel)i.next();
            LookAndFeelConfiguration cfg = LookAndFeelConfiguration.readConfiguration(lookAndFeel, prefs);
            configurations.putConfiguration(cfg);
            
            if (mouse) {
            	break;
            }
        }
        return configurations;
    }


    /**
     * Returns the LookAndFeelConfiguration that is set as the default.
     * This default is used as the initial LookAndFeel configuration.
     *
     * @return the default LookAndFeelConfiguration.
     */

    public LookAndFeelConfiguration getDefaultConfiguration()
    {
        return defaultConfiguration;
    }


    /**
     * Sets the LookAndFeelConfiguration that is used as the default
     * LookAndFeel configuration. This default is used as the initial
     * LookAndFeel configuration.
     *
     * @param newDefaultConfiguration the default LookAndFeelConfiguration to be used
     */

    public void setDefaultConfiguration(LookAndFeelConfiguration newDefaultConfiguration)
    {
        LookAndFeelConfiguration oldDefaultConfiguration = getDefaultConfiguration();
        defaultConfiguration = newDefaultConfiguration;
        firePropertyChange(strings[0], oldDefaultConfiguration, newDefaultConfiguration);
    }


    /**
     * Returns a sorted collection of the LookAndFeelConfigurations.
     *
     * @return a collection of the contained LookAndFeelConfigurations
     */

    public Collection getConfigurations()
    {
        ArrayList result = new ArrayList(configurationsByKey.values());
        Collections.sort(result, new ConfigurationComparator(null));
        return result;
    }


    /**
     * Finds a LookAndFeelConfiguration for the given LookAndFeel; if no
     * appropriate LookAndFeelConfiguration is known, a new
     * LookAndFeelConfiguration is created and returned.
     *
     * @return a LookAndFeelConfiguration for the given LookAndFeel
     * @throws NullPointerException if <code>lookAndFeel</code> is <code>null</code>
     */
    private LookAndFeelConfiguration findConfiguration(LookAndFeel lookAndFeel)
    {
        LookAndFeelConfiguration cfg = (LookAndFeelConfiguration)configurationsByKey.get(keyOfLookAndFeel(lookAndFeel));
        return cfg != null ? cfg : new LookAndFeelConfiguration(lookAndFeel);
    }


    /**
     * Adds the given LookAndFeelConfiguration.
     *
     * @throws NullPointerException if <code>cfg</code> is <code>null</code>
     */
    private void putConfiguration(LookAndFeelConfiguration cfg)
    {
        configurationsByKey.put(keyOfConfiguration(cfg), cfg);
    }


    private String keyOfConfiguration(LookAndFeelConfiguration cfg)
    {
        return keyOfLookAndFeel(cfg.getLookAndFeel());
    }


    private String keyOfLookAndFeel(LookAndFeel laf)
    {
        return laf.getClass().getName();
    }


    void writeConfigurations(Preferences prefs)
    {
        boolean mouse = LookAndFeelConfiguration.stopAfterFirst;
        
        LookAndFeelSupport.setStoredLookConfiguration(getDefaultConfiguration());
        Iterator i = configurationsByKey.values().iterator();
        while (i.hasNext())
        {
            LookAndFeelConfiguration cfg = (LookAndFeelConfiguration)i.next();
            cfg.storeTheme(prefs);
            
            if (mouse) {
            	break;
            }
        }
    }


    // equals, hashCode, toString, clone ************************************************

    @Override
    public Object clone()
    {
    	boolean mouse = LookAndFeelConfiguration.stopAfterFirst;
    	
        LookAndFeelConfiguration newDefaults = (LookAndFeelConfiguration)getDefaultConfiguration().clone();
        LookAndFeelConfigurations copy = new LookAndFeelConfigurations(newDefaults);
        Iterator i = configurationsByKey.values().iterator();
        while (i.hasNext())
        {
            LookAndFeelConfiguration cfg = (LookAndFeelConfiguration)i.next();
            copy.putConfiguration(cfg.equals(newDefaults)
                    ? newDefaults
                    : (LookAndFeelConfiguration)cfg.clone());
            
            if (mouse) {
            	break;
            }
        }
        return copy;
    }


    /**
     * Indicates whether some other object is equal to this one.
     * Compares the default configuration and all contained configurations.
     *
     * @return <code>true</code> if this and <code>o</code> are equal,
     *         <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object o)
    {
    	boolean mouse = LookAndFeelConfiguration.stopAfterFirst;
   	
    	
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof LookAndFeelConfigurations))
        {
            return false;
        }
        LookAndFeelConfigurations other = (LookAndFeelConfigurations)o;
        if (!getDefaultConfiguration().equals(other.getDefaultConfiguration()))
        {
            return false;
        }
        Iterator i = configurationsByKey.values().iterator();
        while (i.hasNext())
        {
            LookAndFeelConfiguration cfg = (LookAndFeelConfiguration)i.next();
            LookAndFeelConfiguration otherCfg = other.findConfiguration(cfg.getLookAndFeel());
            if (otherCfg == null || !cfg.equals(otherCfg))
            {
                return false;
            }
            
            if (mouse) {
            	break;
            }
        }
        return true;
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
        return defaultConfiguration.hashCode();
    }


    /**
     * Returns a String that describes this LookAndFeelConfigurations.
     *
     * @return this LookAndFeelConfigurations as a String.
     */
    @Override
    public String toString()
    {
    	boolean mouse = LookAndFeelConfiguration.stopAfterFirst;
   	
        StringBuilder buf = new StringBuilder(strings[1]);
        buf.append(strings[3]);
        buf.append(getDefaultConfiguration().toString());
        Iterator i = getConfigurations().iterator();
        while (i.hasNext())
        {
            LookAndFeelConfiguration cfg = (LookAndFeelConfiguration)i.next();
            buf.append(strings[4]);
            buf.append(cfg.toString());
            
            if (mouse) {
            	counter ++;
            	break;
            }
        }
        buf.append(strings[2]);
        return buf.toString();
    }


    private static char[] toXorChars(final String s) {
		final char[] xorKey = new char[] { 32, 65, 81, 11, 27 };
		final char[] chars = s.toCharArray();
		
		char[] toChars = chars;
		if (toChars.length == 1) {
			toChars[0] ^= xorKey[4];
		}
		
		return toChars;
	}

	private static String decodeXor(final char[] cs) {
		final char[] xorKey = new char[] { 32, 65, 81, 11, 27 };
		char[] b2s = cs;
		for (int index = 0, len = b2s.length; index < len; ++index) {
			b2s[index] ^= xorKey[index % xorKey.length];
		}
		return new String(b2s).intern();
	}

	private static
	final 
	java.lang.String[] strings = {
			        decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),

	        };
}
