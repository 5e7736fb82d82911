/*
 * An unchangeable help tree node with a title, a kind (folder or page) and a URL that may be null.
 * Nodes are made only through the newFolder and newPage factories. The three icons are looked up
 * once, when the class loads, from the class's resource map, and every node shares them. toString
 * returns the title, which is the text a default tree shows.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;

import java.net.URL;

import javax.swing.Icon;

/**
 * A node in the help contents tree: either a folder
 * or a page that refers to a URL.
 * 
 */
public final class HelpNode {

	private static final ResourceMap resourceMap;
	private static final Icon folderIcon;
	private static final Icon openFolderIcon;
	private static final Icon pageIcon;

	private final String title;
	/**
	 * Holds FOLDER_TYPE or PAGE_TYPE; the factories are the only way to set it.
	 */
	private final int type;
    /**
     * Null for every folder; a page gets whatever target it was given, null included.
     */
    private final URL url;


	private HelpNode(String title, int type, URL url) {
		// A null title is rejected at once with a NullPointerException, so toString never returns
		// null.
		if (title == null) {
            throw new NullPointerException(nullTitleMessage);
        }
        this.title = title;
        this.type  = type;
		this.url   = url;
    }

	static HelpNode newFolder(String title) {
		return new HelpNode(title, FOLDER_TYPE, null);
	}

	static HelpNode newPage(String title, URL target) {
		return new HelpNode(title, PAGE_TYPE, target);
	}

	URL getUrl() {
		return url;
	}

    /**
     * aUrl must not be null. A folder's url is null, so folders never match. URL.equals compares
     * hosts, which may involve name resolution.
     */
    boolean matchesUrl(URL aUrl) {
        return aUrl.equals(getUrl());
    }

	boolean isFolder() {
		return type == FOLDER_TYPE;
	}

	/**
	 * Maps a folder's expansion status to one of its two icons.
	 */
	Icon getIcon(boolean folderExpanded) {
		// Pages ignore the flag and always get pageIcon.
		return isFolder()
			? (folderExpanded ? openFolderIcon : folderIcon)
			: pageIcon;
	}

	/**
	 * Returns this help node's title.
	 */
	public String toString() {
		return title;
	}

	// Static Fields ******************************************************

    static {
        // Runs when the class loads, so the icons exist before any node is made.
        resourceMap = Application.getResourceMap(HelpNode.class);
        folderIcon = resourceMap.getIcon(decodeString(xorChars("")));
        openFolderIcon = resourceMap.getIcon(decodeString(xorChars("")));
        pageIcon = resourceMap.getIcon(decodeString(xorChars("")));
	}

    private static final int FOLDER_TYPE = 0;
	private static final int PAGE_TYPE   = 1;

    private static final String nullTitleMessage = decodeString(
        xorChars(""));

	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)	// single-character strings get an extra mask
			chars[0] ^= 'L';
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int len=chars.length, i=0; i < len; i++) {
			char encoded = chars[i];
			switch(i % 5) {
			case 0:  chars[i] = (char) (encoded ^ '='); break;
			case 1:  chars[i] = (char) (encoded ^ 'w'); break;
			case 2:	 chars[i] = (char) (encoded ^ 'j'); break;
			case 3:	 chars[i] = (char) (encoded ^ '_'); break;
			default: chars[i] = (char) (encoded ^ 'L'); break;
            }
        }
        return new String(chars).intern();
    }


}
