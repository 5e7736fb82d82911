/*
 * Shows environment properties in a PropertiesPanel, with two texts from the static strings table
 * passed in reverse index order. The table is filled by the class initializer through the same
 * position-keyed XOR routine used in the other dialogs, so it is ready before the constructor's
 * super call reads it.
 */
package com.jgoodies.uifextras.dialog;

import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.uifextras.widgets.PropertiesPanel;

/**
 * A panel that shows two texts on a {@link PropertiesPanel}.
 */
public final class StartPanel extends PropertiesPanel {

    private static final String[] strings;

    // Initialization *********************************************************

    public StartPanel() {
        // The texts go to the superclass as strings[1], then strings[0].
        super(
                EnvironmentInfo.getEnvironmentProperties(),
                new String[]{strings[1], strings[0]}
        );
    }

    // Configuration Template Implementation **********************************

    @Override
    protected int getAutoResizeMode() {
        // Every instance answers the template hook with the constant 0.
        return 0;
    }

    /**
     * Only a one-char text is XORed here, with the default-branch constant.
     */
    private static char[] unscramble(String str) {
        char[] c = str.toCharArray();
        if (c.length == 1) {
            c[0] ^= 'k';
        }
        return c;
    }

    private static String scramble(char[] c) {
        for (int i = 0, j=c.length; i < j; i++) {
            // Position i uses key i % 5; index 6, for example, takes the case-1 key.
            c[i] ^= switch (i % 5) {
                case 0 ->
                    '!';
                case 1 ->
                    '_';
                case 2 ->
                    'o';
                case 3 ->
                    'Y';
                default ->
                    'k';
            };
        }
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(c);
        String result = resultBuilder.toString().intern();
        return result;
    }

    static {
        // Two entries, matching the indices the constructor reads.
        strings = new String[]{
            scramble(unscramble("")),
            scramble(unscramble(""))};
    }
}
