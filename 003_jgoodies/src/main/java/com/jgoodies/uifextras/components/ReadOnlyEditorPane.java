/*
 * Provides a non-editable editor pane for output whose background comes from a UIManager color.
 * The key is built once at class load by toKeyChars then decodeKey; the constructor applies the
 * color, and updateUI restores it after each look-and-feel install unless client code has set a
 * background of its own.
 */
package com.jgoodies.uifextras.components;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * A read-only (only intended for output) JEditorPane.
 */
class ReadOnlyEditorPane extends JEditorPane
{

    private static final String backgroundKey = decodeKey(toKeyChars(""));

    /**
     * Constructs a non-editable <code>ReadOnlyEditorPane</code> with
     * its background taken from the <code>UIManager</code>.
     */
    ReadOnlyEditorPane() {
        this.setEditable(false);
        this.setBackground(UIManager.getColor(ReadOnlyEditorPane.backgroundKey));
    }

    public void updateUI() 
    {
        super.updateUI();
        Color background = getBackground();

        // A UIResource background came from the look and feel and is replaced; a plain Color set
        // by a caller is kept.
        if (background instanceof UIResource) {
            setBackground(UIManager.getColor(ReadOnlyEditorPane.backgroundKey));
        }
        
    }

    /**
     * Copies the string's chars; only a one-char input is also XORed with 92 before decodeKey
     * runs.
     */
    private static char[] toKeyChars(String aString) {
        char[] result = aString.toCharArray();
        if (result.length == 1) {
            result[0] ^= 92;
        }
        return result;
    }

    /**
     * XORs each char with one of five constants cycling by index, so index 3 uses 25, then interns
     * the result.
     */
    private static String decodeKey(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            switch(i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ (15));
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ (52));
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ (19));
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ (25));
                    break;
                case 4:
                    chars[i] = (char) (chars[i] ^ (92));
                    break;
            }
        }
        return new String(chars).intern();
    }

}
