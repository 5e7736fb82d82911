/*
 * Supplies the title-specific parts of a search request. AbstractSearchQuery builds the full
 * request URL and asks this class only for the URL field name and the search type. Both come from
 * a static string table that is filled when the class loads.
 */
package com.jgoodies.bookfinder.search;

import com.jgoodies.bookfinder.service.ConnectionSettings;

/**
 * Searches books by title.
 */
public final class TitleQuery extends AbstractSearchQuery {

    /**
     * Filled once at class load: index 0 is returned by getField and index 1 by getSearchType.
     */
    private static final String[] strings = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    public TitleQuery(ConnectionSettings accessKey, String term) {
        super(accessKey, term);
    }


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
     * XORs each character in place with one of five keys, chosen by its position modulo 5, then
     * returns the interned string.
     */
    private static String decodeString(char mask[]) {
        for (int i = 0, length = mask.length; length > i; i++) {
            switch (i % 5) {
                case 0:
                    mask[i] = (char) (mask[i] ^ (char) 0x2a);
                    break;
                case 1:
                    mask[i] = (char) (mask[i] ^ (char) 0xb);
                    break;
                case 2:
                    mask[i] = (char) (mask[i] ^ (char) 0x61);
                    break;
                case 3:
                    mask[i] = (char) (mask[i] ^ (char) 0x6a);
                    break;
                default:
                    mask[i] = (char) (mask[i] ^ (char) 0x3);
                    break;
            }
        }
        return (new String(mask)).intern();
    }

    /**
     * Only a one-character input gets the extra XOR with the fifth key; other lengths are returned
     * unchanged.
     */
    private static char[] decodeChars(String text) {
        char[] ret = text.toCharArray();
        if (ret.length == 1) {
            ret[0] ^= (char) 0x3;
        }
        return ret;
    }

}
