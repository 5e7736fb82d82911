/*
 * Loads the page given by a URL change into the help content's editor and then applies the HTML
 * styles to it. If loading fails, the failure is logged as a warning and the editor keeps whatever
 * it showed before.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.uifextras.ui.HtmlStyles;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

/**
 * Listens to URL changes and displays the
 * corresponding page in the help content's editor.
 *
 */
final class PageChangeListener implements PropertyChangeListener {

    final HelpContentPanel helpContent;

    private PageChangeListener(HelpContentPanel helpContent) {
        this.helpContent = helpContent;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The new value must be a URL or null; any other type throws ClassCastException here.
        URL url = (URL) e.getNewValue();
	   try {
            HelpContentPanel.getEditor(helpContent).setPage(url);
            // Styling runs only after setPage returns normally; an IOException skips it.
            HtmlStyles.applyStyles(HelpContentPanel.getEditor(helpContent));
		} catch (IOException ioe) {
			// A failure with a null URL is not logged.
			if (url != null) {
				// The logger name and the message prefix both come from the logMessages table, and
				// the failing URL is added to the end of the message.
				Logger.getLogger(logMessages[1]).
					warning(logMessages[0] + url);
            }
		}
    }

    PageChangeListener(HelpContentPanel helpContent, HelpContentPanelAccessTag tag) {
        this(helpContent);
    }


    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)	// single-character strings get an extra mask
            chars[0] ^= 'T';
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int len=chars.length, i=0; i < len; i++) {
            char encoded = chars[i];
            switch(i % 5) {
                case 0:  chars[i] = (char) (encoded ^ '\002'); break;
                case 1:  chars[i] = (char) (encoded ^ '\025'); break;
                case 2:	 chars[i] = (char) (encoded ^ '9'); break;
                case 3:	 chars[i] = (char) (encoded ^ '9'); break;
                default: chars[i] = (char) (encoded ^ 'T'); break;
            }
        }
        return new String(chars).intern();
    }
    private static final String[] logMessages = new String[] {
        decodeString(xorChars("")),
        decodeString(xorChars("")),
    };
}
