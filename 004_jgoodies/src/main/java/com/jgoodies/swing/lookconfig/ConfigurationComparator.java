package com.jgoodies.swing.lookconfig;

import java.util.Comparator;

/**
 * Orders look configurations by the name of their look and feel.
 */
final class ConfigurationComparator implements Comparator<Object>
{

    ConfigurationComparator(Object tag)
    {
        // The tag only selects this constructor
    }

    public int compare(Object o1, Object o2)
    {
        // Both arguments must be LookAndFeelConfigurations; names compare case-sensitively, so
        // "Windows" sorts before "metal".
        return ((LookAndFeelConfiguration) o1).getLookAndFeel().getName().compareTo(
                ((LookAndFeelConfiguration) o2).getLookAndFeel().getName());
    }
}
