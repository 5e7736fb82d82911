package com.jgoodies.skeleton.pages;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The {@link Page} type registry. Used to lookup views matching a type.
 * Views are registered and accessed via their {@link Page} interface.
 *
 */
final class ViewRegistry {

    /**
     * Maps types to views.
     */
    private final Map views = new HashMap();

    private static final String[] strings = {decodeChars(prepareChars("")),
            decodeChars(prepareChars(""))};

    /**
     * Registers the association between a type and a view.
     * Logs a warning if the type had a view registered before.
     *
     * @param type  the model class
     * @param view  the view registered for the class
     */
    void register(Class type, Page view) {
        Object oldValue = views.put(type, view);
        if (oldValue != null) {
            Logger.getLogger(strings[0]).warning(
                    strings[1] + type);
        }
    }

    /**
     * Looks up and returns the view registered for the specified type.
     *
     * @param model  the model object whose type is used to lookup the view
     * @return the view registered for the given model's type
     */
    Page lookup(Object model) {
        Class type = model.getClass();
        return (Page) views.get(type);
    }

    /**
     * Prepares a String literal. For strings shorter than two chars,
     * XORs the first char with a fixed key.
     *
     * @param s the String literal to be prepared
     * @return the prepared char array
     */
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if ((int) s.chars().count() == 1) {
            chars[0] ^= '%';
        }
        return chars;
    }

    /**
     * Decodes the char array in place with a five-char XOR key and interns the result.
     *
     * @param chars the chars to decode
     * @return the String instance
     */
    private static String decodeChars(char[] chars) {
        char[] result = chars;
        for(int i = 0, l = result.length; i < l; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = ' ';
                    break;
                case 1:
                    key = '0';
                    break;
                case 2:
                    key = '/';
                    break;
                case 3:
                    key = 'f';
                    break;
                default:
                    key = '%';
                    break;
            }
            result[i] = (char) (result[i] ^ key);
        }
        return new String(result).intern();
    }
}
