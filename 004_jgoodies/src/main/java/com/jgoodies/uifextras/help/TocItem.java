/*
 * Holds one table-of-contents entry: a required title, a kind code and an optional URL. One
 * factory makes a leaf (kind 0, no URL) and the other makes a linked entry (kind 1 with a URL).
 * The kind picks the icon: a leaf switches between a normal and a selected icon, while a linked
 * entry always shows the folder icon. The three icons are loaded once, when the class is
 * initialized, from its resource map. toString returns the title.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;

import java.net.URL;

import javax.swing.Icon;

/**
   Stores title and url of help pages.
 */

public final class TocItem
{
    private static final ResourceLocator resources =
        Application.getResourceMap(TocItem.class);
    
    private static final Icon leafIcon;
    private static final Icon selectedLeafIcon;
    private static final Icon folderIcon;

    private final        String  title;
    /**
     * isLeaf tests only for 0. Both factories pass 0 or 1, so any non-leaf is a linked entry.
     */
    private final        int     kind;
    private final        URL     url;

    static {
      leafIcon = resources.getIcon(decodeString(toXorChars("")));
      selectedLeafIcon = resources.getIcon(decodeString(toXorChars("")));
      folderIcon = resources.getIcon(decodeString(toXorChars("")));
    }
    
    private TocItem(String title, int kind, URL url) {
        // The title may not be null because toString returns it as the entry's text.
        if (title == null) {
            throw new NullPointerException(nullTitleMessage);
        }
        this.title = title;
        this.kind  = kind;
        this.url   = url;
    }

    static TocItem createLeaf(String title) {
        return new TocItem(title, 0, null);
    }

    static TocItem createLinked(String title, URL url) {
        return new TocItem(title, 1, url);
    }

    URL getUrl() {
        return url;
    }

    /**
     * equals is called on the argument, so a null argument throws NullPointerException. A leaf's
     * null URL just yields false.
     */
    boolean matchesUrl(URL url) {
        return url.equals(getUrl());
    }

    boolean isLeaf() {
        return kind == 0;
    }

    /**
     * For example, a selected leaf returns selectedLeafIcon, and a linked entry returns folderIcon
     * whatever the selected flag is.
     */
    Icon getIcon(boolean selected) {
        return isLeaf() ? (selected ? selectedLeafIcon : leafIcon) : folderIcon;
    }

    @Override
    public String toString() {
        return title;
    }
    private static final String nullTitleMessage = decodeString(toXorChars(""));
    private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 1)
        chars[0] ^= 'K';
      return chars;
    }
    
    private static String decodeString(char[] chars) {
      for (int i = 0, len = chars.length; i < len; i++) {
        switch(i%5) {
          case 0: chars[i] = (char) (chars[i] ^ 'd'); break;
          case 1: chars[i] = (char) (chars[i] ^ 's'); break;
          case 2: chars[i] = (char) (chars[i] ^ 'O'); break;
          case 3: chars[i] = (char) (chars[i] ^ 'E'); break;
          default: chars[i] = (char) (chars[i] ^ 'K');
        }
      }
      return new String(chars).intern();
    } 
}
