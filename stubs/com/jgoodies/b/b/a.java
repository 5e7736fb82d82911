package com.jgoodies.b.b;

import javax.swing.border.Border;

import com.jgoodies.forms.factories.Borders;

/**
 * Stand-in for the form-layout library's border factory (001's obfuscated name):
 * the {@link Borders} under the letters its callers use.
 */
public class a {

    /** The dialog border. */
    public static final Border a = Borders.DIALOG_BORDER;

    /** The border of a labelled panel. */
    public static final Border e_2 = Borders.labelledPanel;

    /** The border above a button bar. */
    public static final Border g = Borders.buttonBar;

    /** The border of a tab's content. */
    public static final Border h = Borders.TAB_BORDER;

    protected a() {
    }

    public static Border a(String encodedSizes) {
        return Borders.createBorder(encodedSizes);
    }
}
