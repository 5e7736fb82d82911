package com.jgoodies.uifextras.help;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves known system ids to resources loaded via HelpSet.
 *
 */
final class HelpEntityResolver implements EntityResolver {

    private HelpEntityResolver() {
    }

    public InputSource resolveEntity(String publicId, String systemId) {
               boolean toggled = HelpViewer.toggled;
               String dtdFile;
               if (systemId.equals(entityNames[5])) {
                     dtdFile = entityNames[0];
               } else if(systemId.equals(entityNames[2]))
               {
                   dtdFile = entityNames[3];
               } else if(systemId.equals(entityNames[4]))
               {
                   dtdFile = entityNames[1];
               } else {
                   return null;
               }
               if (toggled) {
                   return null;
               }
        InputStream dtdStream = HelpSet.getResourceStream(dtdFile);
        return new InputSource(dtdStream);
    }

    HelpEntityResolver(HelpSetAccessTag tag) {
        this();
    }

	// Static Fields **************************************************************

    private static final String[] entityNames = new String[] {
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
	};

	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)	// single-character strings get an extra mask
			chars[0] ^= 'F';
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int len=chars.length, i=0; i < len; i++) {
			char encoded = chars[i];
			switch(i % 5) {
			case 0:  chars[i] = (char) (encoded ^ 't'); break;
			case 1:  chars[i] = (char) (encoded ^ '\u000f'); break;
			case 2:	 chars[i] = (char) (encoded ^ '{'); break;
			case 3:	 chars[i] = (char) (encoded ^ '\u000b'); break;
			default: chars[i] = (char) (encoded ^ 'F'); break;
            }
        }
        return new String(chars).intern();
    }

}
