package com.jgoodies.looks.plastic;

import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Stand-in for the look-and-feel library's theme type: the JDK's default Metal
 * theme. Themes have no state, so two themes of one class are equal (a theme
 * restored from its stored class name equals the installed one).
 */
public class PlasticTheme extends DefaultMetalTheme {

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
