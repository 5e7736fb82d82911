/*
 * Supplies a SAX EntityResolver that sends three known system identifiers to resources opened
 * through HelpSet.openResource, so the parser reads those entities from there. Any other
 * identifier gets null, which tells the parser to resolve the entity itself.
 */
package com.jgoodies.uifextras.help;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

final class HelpEntityResolver implements EntityResolver {
    
    
    /**
     * Holds three identifiers to match and three resource names, paired by index in resolveEntity:
     * 1 with 5, 2 with 4, and 0 with 3.
     */
    private static final String[]    entityIds;
    static {
        entityIds = new String[6];
        entityIds[0] = decode(toChars(""));
        entityIds[1] = decode(toChars(""));
        entityIds[2] = decode(toChars(""));
        entityIds[3] = decode(toChars(""));
        entityIds[4] = decode(toChars(""));
        entityIds[5] = decode(toChars(""));
    }
    
    private HelpEntityResolver() {}
    
    
    // Resolving Entities *****************************************************
    
    public InputSource resolveEntity(String publicId, String systemId) {

        String resourceName;

        if (systemId.equals(entityIds[1])) {
            resourceName = entityIds[5];
        } else if (systemId.equals(entityIds[2])) {
            resourceName = entityIds[4];
        } else if (systemId.equals(entityIds[0])) {
            resourceName = entityIds[3];
        } else {
            return null;
        }
        // The opened stream is handed to the InputSource without being closed here, so the parser
        // reads from it directly.
        InputStream in = HelpSet.openResource(resourceName);
        return new InputSource(in);
    }


    // Decoding encoded string constants **************************************

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x64;
        }
        return chars;
    }

    /**
     * Each character is XORed with a key chosen by its position modulo 5, so the key sequence
     * repeats every five characters. The result is interned, so equal constants share one String
     * instance.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
