/*
 * Provides a non-editable text area for output whose background is a UIManager color. The key
 * comes from toKeyChars then decodeKey at class load; the constructor applies the color and
 * updateUI reapplies it after each look-and-feel install while the current background is still a
 * UIResource.
 */
package com.jgoodies.uifextras.components;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * A read-only (only intended for output) TextArea.
 */
final class ReadOnlyTextArea extends JTextArea
{

    private static final String backgroundKey = decodeKey(toKeyChars(""));

    ReadOnlyTextArea() {
        this.setEditable(false);
        // Sets the color again after construction, so a Color that is not a UIResource still takes
        // effect.
        this.setBackground(UIManager.getColor(ReadOnlyTextArea.backgroundKey));
    }

    public void updateUI() 
    {
        super.updateUI();
        Color background = getBackground();

        // A background set by client code as a plain Color is left untouched here.
        if (background instanceof UIResource) {
            setBackground(UIManager.getColor(ReadOnlyTextArea.backgroundKey));
        }
        
    }

    private static char[] toKeyChars(String aString) {
        char[] result = aString.toCharArray();
        if (result.length == 1) {
            result[0] ^= 97;
        }
        return result;
    }

    /**
     * Index mod 5 selects the XOR constant, so index 6 uses 11; the interned result is a canonical
     * String.
     */
    private static String decodeKey(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            switch(i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ (65));
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ (11));
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ (58));
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ (116));
                    break;
                case 4:
                    chars[i] = (char) (chars[i] ^ (97));
                    break;
            }
        }
        return new String(chars).intern();
    }

}
