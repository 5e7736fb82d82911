/*
 * Shows read-only, non-focusable wrapped text styled like a label: transparent, marginless and
 * colored with a UIManager foreground. The constructor sets the fixed properties once, while
 * updateUI reapplies transparency, margin and foreground on every look-and-feel install, reading a
 * key built at class load by toKeyChars and then decodeKey.
 */
package com.jgoodies.uifextras.components;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * Designed for use like JLabel. Is not editable and not focusable.
 * Is transparent and has no margin.
 */
class LabelTextArea extends JTextArea
{
    private static final String foregroundKey = decodeKey(toKeyChars(""));

    LabelTextArea(String text)
    {
        super(text);
        setEditable(false);
        setFocusable(false);
        setBorder(com.jgoodies.b.b.a_2.a);
    }

    /**
     * JTextArea's constructor runs this too, so the settings hold from construction; only a
     * UIResource foreground is replaced, so a color set by client code survives look-and-feel
     * changes.
     */
    public void updateUI()
    {
        super.updateUI();
        setOpaque(false);
        setMargin(new Insets(0, 0, 0, 0));
        Color foreground = getForeground();
        if (foreground instanceof UIResource) {
            setForeground(UIManager.getColor(LabelTextArea.foregroundKey));
        }
    }

    private static char[] toKeyChars(String aString) {
        char[] result = aString.toCharArray();
        if (result.length == 1) {
            result[0] ^= 6;
        }
        return result;
    }

    /**
     * Each char is XORed with a constant picked by its index mod 5, so index 7 uses 95; interning
     * yields one canonical String instance.
     */
    private static String decodeKey(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            switch(i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ (103));
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ (114));
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ (95));
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ (104));
                    break;
                case 4:
                    chars[i] = (char) (chars[i] ^ (6));
                    break;
            }
        }
        return new String(chars).intern();
    }

}
