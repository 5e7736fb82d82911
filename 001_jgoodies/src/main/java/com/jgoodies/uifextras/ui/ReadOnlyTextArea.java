/*
 * A read-only, unfocusable text area that blends into its container: transparent, without margin,
 * with a fixed border, and with a foreground from UIManager unless the application set its own
 * color.
 */
package com.jgoodies.uifextras.ui;

import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import com.jgoodies.swing.border.BorderConstants;

/**
 * A non-editable, non-focusable and transparent JTextArea
 * configured like a Label.
 */
class ReadOnlyTextArea extends JTextArea {
    
    ReadOnlyTextArea(String initialText) {
        super(initialText);
        setEditable(false);
        setFocusable(false);
        setBorder(BorderConstants.TEXT_AREA);
    }
    
    public void updateUI() {
        // These settings follow super.updateUI on every look-and-feel change because installing
        // the UI can reset opacity, margin and colors.
        super.updateUI();
        setOpaque(false);
        setMargin(new Insets(0, 0, 0, 0));
        // A foreground still marked UIResource came from the look and feel and is replaced; a
        // color set by the application is kept.
        if(getForeground() instanceof UIResource) {
            setForeground(UIManager.getColor(colorKey));
        }
    }
    
    private static final String colorKey =
        fromKeyChars(toKeyChars(""));

    private static char[] toKeyChars(String s) {
        final char[] array = s.toCharArray();
        if(array.length == 1) {
            array[0] = (char)(array[0] ^ 35);
        }
        return array;
    }

    private static String fromKeyChars(char[] chars) {
        final char[] array = chars;
        final int arraySize = array.length;
        // A single-character input is XORed once beforehand; here each character is XORed with a
        // value chosen by its position modulo 5, and the interned result lets equal keys share one
        // instance.
        for(int i=0; i<arraySize; i++) {
            final int v;
            switch(i % 5) {
            case 0:
                v = 53;
                break;
            case 1:
                v = 24;
                break;
            case 2:
                v = 96;
                break;
            case 3:
                v = 101;
                break;
            default:
                v = 35;
            }
            array[i] = (char)(array[i] ^ v);
        }
        return new String(array).intern();
    }
}
