/*
 * Loads the page named by a property change's new value into the content panel's editor, then
 * applies HtmlStyles to that editor.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.uifextras.components.HtmlStyles;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

final class PageChangeListener implements PropertyChangeListener {
    
    final ContentPanel editor;
    
    private PageChangeListener(ContentPanel editor) {
        this.editor = editor;
    }
    

    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a URL or null. Anything else fails this cast with a
        // ClassCastException, which the IOException handler does not catch.
        URL url = (URL) evt.getNewValue();
        try {
            editor.editor.setPage(url);
            // Styles are applied after setPage so they act on the newly loaded document. If
            // setPage throws, this line is skipped.
            HtmlStyles.applyStyles(editor.editor);
        } catch (IOException e) {
            // Failures are only reported for non-null URLs.
            if (url != null) {
                Logger.getLogger(messages[0]).warning(messages[1] + url);
            }
        }
    }
       
    
    /**
     * Index 0 is the logger name and index 1 is the message prefix written before the URL.
     */
    private static final String[] messages;
    
    static {
        messages = new String[2];
        messages[0] = decode(toChars(""));
        messages[1] = decode(toChars(""));
    }


    // Decoding encoded string constants **************************************

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x40;
        }
        return chars;
    }

    /**
     * Each character is XORed with a key chosen by its position modulo 5, and the result is
     * interned.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 5;
                    break;
                default:
                    key = 64;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    
}
