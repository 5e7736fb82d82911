package com.jgoodies.forms.layout;

import java.awt.ComponentOrientation;
import java.util.Locale;

/**
 * Stand-in for the form-layout library's layout style: the button order follows
 * the orientation of the default locale.
 */
public final class LayoutStyle {

    private static final LayoutStyle CURRENT = new LayoutStyle();

    private LayoutStyle() {
    }

    public static LayoutStyle getCurrent() {
        return CURRENT;
    }

    public boolean isLeftToRightButtonOrder() {
        return ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
    }
}
