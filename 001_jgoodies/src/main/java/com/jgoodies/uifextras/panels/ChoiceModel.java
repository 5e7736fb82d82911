/*
 * Shows platform system information through the PropertiesPanel base class. The constructor passes
 * the result of PlatformInfo.getSystemInfo() and two entries of the static encoded table to it.
 * That table is filled when the class is initialized, so it is ready before any instance is built.
 */
package com.jgoodies.uifextras.panels;

import com.jgoodies.uifextras.widgets.PropertiesPanel;

public final class ChoiceModel extends PropertiesPanel {

    public ChoiceModel() {
        super(com.jgoodies.common.swing.PlatformInfo.getSystemInfo(), new String[] {
            encoded[1],
            encoded[0]
        });
    }

    @Override
    protected int getAutoResizeMode() {
        // Returns 0 in place of the superclass's resize mode.
        return 0;
    }

    // obfuscated properties
    private static final String[] encoded = {
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    private static char[] decodeChars(String s) {
        char[] source = s.toCharArray();
        if (source.length == 1) { // String with only one character, fix it
            // Only one-character strings get this extra XOR. decodeString then applies the index-0
            // key on top, so the single char is XORed with 86 and then 74.
            source[0] ^= 86;
        }
        return source;
    }

    private static String decodeString(char[] source) {
        char[] destination = source;
        for (int index = 0, length = destination.length; index < length; index++) {
            // The key cycles every five positions. For example, index 7 gives 7 % 5 = 2, which
            // selects 27. The XOR changes the array returned by toCharArray, which is a fresh
            // copy, so the source string is untouched.
            destination[index] ^= getKey(index);
        }
        return new String(destination).intern();
    }

    private static int getKey(int index) {
        switch (index % 5) {
        case 0:
            return 74;
        case 1:
            return 101;
        case 2:
            return 27;
        case 3:
            return 75;
        default:
            return 86;
        }
    }

}
