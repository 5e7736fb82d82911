package com.jgoodies.b.c;

import java.awt.Component;
import java.awt.Font;

import com.jgoodies.forms.layout.ComponentSizes;
import com.jgoodies.forms.layout.Size;
import com.jgoodies.forms.layout.Sizes;

/**
 * Stand-in for the form-layout library's sizes (001/003's obfuscated name):
 * dialog units as a size or in pixels, and the font of components that have none.
 */
public final class ab {

    private ab() {
    }

    /** Sets the font for components without a font; null restores the default. */
    public static void a(Font font) {
        ComponentSizes.setDefaultFont(font);
    }

    /** A size in horizontal dialog units. */
    public static Size a(int dlu) {
        return Sizes.dluX(dlu);
    }

    /** Returns the pixel width of the given horizontal dialog units. */
    public static int b(int dlu, Component component) {
        return ComponentSizes.widthFor(dlu, component);
    }
}
