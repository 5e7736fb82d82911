package com.jgoodies.application.core;

/**
 * An unchecked exception whose message is built from three parts.
 *
 */
@SuppressWarnings("serial")
public final class ResourceMessageException extends RuntimeException {

    /**
     * Constructs a new exception whose message joins the given parts.
     */
    public ResourceMessageException(
            String classLoader, String bundleName, String messageKey) {
        this(classLoader, bundleName, messageKey, null);
    }

    /**
     * Constructs a new exception whose message joins the given parts,
     * and with the specified cause.
     *
     * @param cause        the cause, may be null
     */
    public ResourceMessageException(
            String classLoader,
            String bundleName,
            String messageKey,
            Throwable cause) {
        super(classLoader + STRINGS[1] + bundleName + STRINGS[0] + messageKey + "", cause);
    }

    // Code Decoder -----------------------------------------------

    private static char[] decodeChars(String s) {
	char[] chars = s.toCharArray();
	if (chars.length == 1) {
	    chars[0] = (char) (chars[0] ^ 0x25);
	}
	return chars;
    }

    private static String decodeString(char[] chars) {
	for (int i = 0, length = chars.length; i < length; i++) {
	    chars[i] = (char) (chars[i] ^ (127 & (i % 5 == 0 ? 1 : i % 5 == 1 ? 15 : i % 5 == 2 ? 112 : i % 5 == 3 ? 6 : 37)));
	}
	return new String(chars).intern();
    }

    private static final String[] STRINGS = {
	    decodeString(decodeChars("")),
	    decodeString(decodeChars(""))
    };
}
