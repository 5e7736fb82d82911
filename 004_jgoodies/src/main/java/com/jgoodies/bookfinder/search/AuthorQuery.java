/*
 * Supplies the author-specific parts of a search request. AbstractSearchQuery builds the request
 * URL from the connection settings and the term, and asks this class only for the URL field name
 * and the search type. Both come from a static string table that is filled when the class loads.
 */
package com.jgoodies.bookfinder.search;

import com.jgoodies.bookfinder.service.ConnectionSettings;

/**
 * Searches books by a specified author.
 */
public final class AuthorQuery extends AbstractSearchQuery {

    /**
     * Filled once at class load: index 0 is returned by getField and index 1 by getSearchType.
     */
    private final static String[] strings = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
    /**
     * Shared static counter that starts at 0. The AbstractSearchQuery constructor and its term
     * encoding read it, and SimulatedKeywordQuery.toString raises it.
     */
    public static int callCount;

    public AuthorQuery(ConnectionSettings accessKey, String term) {
        super(accessKey, term);
    }


    // SearchQuery API ********************************************************

    /**
     * Returns the XML URL field name for this search type.
     *
     * @return the XML URL field name for this search type
     */
    @Override
    public String getField() {
        return strings[0];
    }


    @Override
    protected String getSearchType() {
        return strings[1];
    }

    /**
     * XORs each character in place with one of five keys, chosen by its position modulo 5, so the
     * pattern repeats every five characters; returns the interned result.
     */
    private static String decodeString(char mask[]) {
        for (int i = 0, length = mask.length; length > i; i++) {
            switch (i % 5) {
                case 0:
                    mask[i] = (char) (mask[i] ^ (char) 0x5d);
                    break;
                case 1:
                    mask[i] = (char) (mask[i] ^ (char) 0x18);
                    break;
                case 2:
                    mask[i] = (char) (mask[i] ^ (char) 0x54);
                    break;
                case 3:
                    mask[i] = (char) (mask[i] ^ (char) 0x4e);
                    break;
                default:
                    mask[i] = (char) (mask[i] ^ (char) 0x33);
                    break;
            }
        }
        return (new String(mask)).intern();
    }

    /**
     * A one-character input gets an extra XOR with the fifth key before decodeString runs; other
     * lengths pass through unchanged.
     */
    private static char[] decodeChars(String text) {
        char[] ret = text.toCharArray();
        if (ret.length == 1) {
            ret[0] ^= (char) 0x33;
        }
        return ret;
    }


}
