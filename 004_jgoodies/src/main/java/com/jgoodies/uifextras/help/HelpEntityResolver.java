/*
 * Gives the XML parser local copies of known DTDs. resolveEntity compares the requested system id
 * with entries of a static table. On a match it opens the paired resource through
 * HelpSet.getResourceStream and wraps it in an InputSource. Any other id returns null, which under
 * the SAX contract leaves resolution to the parser.
 */
package com.jgoodies.uifextras.help;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
   Resolves imported DTDs from <i>HTMLhelp</i> 1.0.
 */
  
final class HelpEntityResolver implements EntityResolver
{ 
    /**
     * Entries work in pairs: each odd index (1, 3, 5) holds a system id to match, and the index
     * just before it holds the resource name opened for that id.
     */
    private static final String[] systemIds =
    {
     decodeString(toXorChars("")),
     decodeString(toXorChars("")),
     decodeString(toXorChars("")),
     decodeString(toXorChars("")),
     decodeString(toXorChars("")),
     decodeString(toXorChars(""))
    };
    
    private HelpEntityResolver() {
    }

    HelpEntityResolver(HelpSetAccessTag tag) {
        this();
    }
    
    public InputSource resolveEntity(String publicId, String systemId)
    {
        String name;
        // Only the publicId is ignored; a null systemId would throw here, because equals is called
        // on it.
        if (systemId.equals(systemIds[3]))
            name = systemIds[2];
        else if (systemId.equals(systemIds[1]))
            name = systemIds[0];
        else if (systemId.equals(systemIds[5]))
            name = systemIds[4];
        else
            return null;
        
        InputStream in = HelpSet.getResourceStream(name);
        return new InputSource(in);
    }
    private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 1)
        chars[0] ^= 'U';
      return chars;
    }
    
    /**
     * Each char is XORed with one of five keys chosen by its index modulo 5, and the result is
     * interned.
     */
    private static String decodeString(char[] chars) {
      for (int i = 0, len = chars.length; i < len; i++) {
        switch(i%5) {
          case 0: chars[i] = (char) (chars[i] ^ '6'); break;
          case 1: chars[i] = (char) (chars[i] ^ '\u0010'); break;
          case 2: chars[i] = (char) (chars[i] ^ '$'); break;
          case 3: chars[i] = (char) (chars[i] ^ '\u0017'); break;
          default: chars[i] = (char) (chars[i] ^ 'U');
        }
      }
      return new String(chars).intern();
    } 
}
