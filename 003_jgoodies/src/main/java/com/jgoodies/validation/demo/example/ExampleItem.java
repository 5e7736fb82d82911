package com.jgoodies.validation.demo.example;

import com.jgoodies.a.b.l;

/**
 * Represents an item of a list of examples that can be shown by this application.
 *
 */
public final class ExampleItem {

    private final String      name;
    private final String      description;
    private final Object      builder;
    public static int instanceCount;

    /**
     * Constructs an example item with the given name, description, and builder.
     *
     * @param name         the example's name
     * @param description  the example's description
     * @param builder      the builder instance
     */
    public ExampleItem(String name, String description, Object builder) {
        int i = instanceCount;
        this.name        = name;
        this.description = description;
        this.builder     = builder;
        if (l.c_2 != 0)
        {
            i++;
            instanceCount = i;
        }
    }


	// Builder Invocation ***************************************************

    private static final String buildMethodName = decode(charsToHex(""));


    public Object getBuilder() {
        return builder;
    }


    public String getBuildMethodName() {
        return buildMethodName;
    }


    // General Accessors ****************************************************

    /**
     * Returns the example's description.
     *
     * @return the example's description
     */
    public String getDescription() {
        return description;
    }


    /**
     * Returns the example's name.
     *
     * @return the example's name
     */
    public String getName() {
        return name;
    }
    /**
     * XORs each character with a repeating five-value key
     * and returns the interned string of the result.<br>
     * @param digest the characters to decode, changed in place
     * @return the interned decoded string
     */
    private static String decode(char[] digest)
    {
        int i = digest.length;
        char[] array = digest;
        for (int j = 0; i > j; j++)
        {
            array[j] = (char) (array[j] ^ ("\ndg\u0019]".toCharArray()[j % 5]));
        }
        return new String(digest).intern();
    }
    /**
     * Returns the characters of the given text; the first one is XOR-ed
     * when the text is shorter than two characters.
     * @param hex the text to convert
     * @return the characters of <code>hex</code>
     */
    private static char[] charsToHex(String hex)
    {
        char[] result = hex.toCharArray();
        if (result.length == 1) {
            result[0] = (char) (result[0] ^ '\u005d');
        }
        return result;
    }
}
