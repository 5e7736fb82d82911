package com.jgoodies.skeleton.menu;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;

import java.net.URL;

import javax.swing.Icon;

/**
 * Describes an entry of a menu tree: either plain text or a text
 * that refers to a resource URL.
 */
public final class MenuEntry {
    public static boolean flag;
    private static final ResourceMap log = Application.getResourceMap(MenuEntry.class);

    private static final Icon fallbackIcon
            = log.getIcon(decryptString(prepareChars("")));

    private static final Icon resourceIcon
            = log.getIcon(decryptString(prepareChars("")));

    private final int kind;

    private final String text;
    private final URL url;


    private MenuEntry(String text, int kind, URL url) {
        this.text = text;
        this.kind = kind;
        this.url = url;
    }

    /**
     * Creates and returns a menu entry that contains text only.
     *
     * @param text the menu entry's text
     * @return the new text-only entry
     */
    static MenuEntry textEntry(String text) {
        return new MenuEntry(text, 0, null);
    }

    /**
     * Creates and returns a menu entry that refers to a resource.
     * The resource URL is resolved with Class#getResource(String)
     * relative to this class.
     *
     * @param text the menu entry's text
     * @param path the path of the resource
     * @return the new resource entry
     */
    static MenuEntry resourceEntry(String text, String path) {
        URL url = MenuEntry.class.getResource(path);
        return new MenuEntry(text, 1, url);
    }

    public boolean isTextOnly() {
        return kind == 0;
    }


    @Override
    public String toString() {
        return text;
    }

    public URL getUrl() {
        return url;
    }

    public Icon getIcon(boolean treeLeaf) {
        return isTextOnly() ? fallbackIcon : resourceIcon;
    }

    private static char[] prepareChars(String original) {
        char[] chars = original.toCharArray();
        if (chars.length == 1) chars[0] ^= 'c';
        return chars;
    }

    // Reverses the string obfuscation with a five-part XOR key.
    private static String decryptString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 119; break;
                case 1: key = 12; break;
                case 2: key = 125; break;
                case 3: key = 17; break;
                default: key = 99; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
