/*
 * A non-editable editor pane whose background follows a UIManager color, both at construction and
 * after each look-and-feel change.
 */
package com.jgoodies.uifextras.ui;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * A JEditorPane adjusting the background color
 * when the theme is changing.
 */
class ThemedEditorPane extends JEditorPane {

    ThemedEditorPane() {
        setEditable(false);
        // Applies the UIManager color regardless of what the look and feel installed.
        setBackground(UIManager.getColor(colorKey));
    }
    
    public void updateUI() {
        super.updateUI();
        // Only a background still marked UIResource is replaced, so a color the application set
        // survives theme changes.
        if(getBackground() instanceof UIResource) {
            setBackground(UIManager.getColor(colorKey));
        }
    }
    
    private static final String colorKey =
        fromKeyChars(toKeyChars(""));

    private static char[] toKeyChars(String s) {
        final char[] array = s.toCharArray();
        if(array.length == 1) {
            array[0] = (char)(array[0] ^ 116);
        }
        return array;
    }

    private static String fromKeyChars(char[] chars) {
        final char[] array = chars;
        final int arraySize = array.length;
        // Each character is XORed with a value chosen by its position modulo 5; interning lets
        // equal keys share one instance.
        for(int i=0; i<arraySize; i++) {
            final int v;
            switch(i % 5) {
            case 0:
                v = 112;
                break;
            case 1:
                v = 90;
                break;
            case 2:
                v = 58;
                break;
            case 3:
                v = 108;
                break;
            default:
                v = 116;
            }
            array[i] = (char)(array[i] ^ v);
        }
        return new String(array).intern();
    }
}
