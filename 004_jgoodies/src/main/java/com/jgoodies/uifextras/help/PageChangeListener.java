/*
 * Reacts to a change of the current page URL by loading the new value into the content pane's
 * editor. It then applies HtmlStyles to that editor, so styling is redone after every load. If the
 * load throws an IOException, a warning naming the URL is logged, except when the URL is null.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import com.jgoodies.uifextras.components.HtmlStyles;

/**
 *  Listens for property changes on the help page url
 *  and loads the page, afterwards restyles the content.
 */

final class PageChangeListener implements PropertyChangeListener {

    final ContentPane pane;
    
    private PageChangeListener(ContentPane pane) {
	this.pane = pane;
    }

    PageChangeListener(ContentPane pane, HelpContentPanelAccessTag tag) {
        this(pane);
    }
    
    public void propertyChange(PropertyChangeEvent evt) { 
	// The new value is cast to URL, so this listener fits only a URL-valued property; a value of
	// any other type throws ClassCastException.
	URL url = (URL)evt.getNewValue();
	try {
	    ContentPane.getEditorPane(pane).setPage(url);
	    // Styles are applied only after setPage returns without an exception.
	    HtmlStyles.applyStyles(ContentPane.getEditorPane(pane));
	} catch (IOException ex) {
	    if (url != null) {
		// messages[1] names the logger and messages[0] prefixes the warning text.
		Logger.getLogger(messages[1]).warning(messages[0] + url);
	    }
	}
    }
    private static final String[] messages = {
     decodeString(toXorChars("")),
     decodeString(toXorChars(""))
    };
    private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 1)
        chars[0] ^= '\n';
      return chars;
    }
    
    private static String decodeString(char[] chars) {
      for (int i = 0, len = chars.length; i < len; i++) {
        switch(i%5) {
          case 0: chars[i] = (char) (chars[i] ^ 'c'); break;
          case 1: chars[i] = (char) (chars[i] ^ '\\'); break;
          case 2: chars[i] = (char) (chars[i] ^ 'S'); break;
          case 3: chars[i] = (char) (chars[i] ^ '\b'); break;
          default: chars[i] = (char) (chars[i] ^ '\n');
        }
      }
      return new String(chars).intern();
    } 
}
