/*
 * Keeps the back, next and home history of help page URLs on top of AbstractNavigator, beginning
 * at the help set's start URL. The three go methods only delegate to the superclass; overriding
 * them attaches the ActionSpec ids that bind them to actions. getPageName turns a URL into a
 * display name from the last segment of its file part. The constructor arguments come from a
 * string table built at class load.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.resource.action.ActionSpec;
import com.jgoodies.uifextras.navigation.AbstractNavigator;

import java.net.URL;

/**
 * Provides a History (Back Button) for the Help Viewer.
 */
public final class HelpNavigator extends AbstractNavigator<URL>
{
  HelpNavigator(final URL startUrl)
  {
    super(10, strings[1], strings[2], strings[0]);
    // startUrl can be null, because HelpSet.findUrl returns null when the start id has no map
    // entry.
    setCurrent(startUrl);
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  @ActionSpec(value = "com.jgoodies.help.goBack")
  public void goBack()
  {
    // The body is the superclass behaviour; the override exists only to carry the action id.
    super.goBack();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  @ActionSpec(value = "com.jgoodies.help.goNext")
  public void goNext()
  {
    super.goNext();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  @ActionSpec(value = "com.jgoodies.help.goHome")
  public void goHome()
  {
    super.goHome();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  protected String getPageName(final URL url)
  {
    String file = url.getFile();
    // The name is taken after the last slash, so "/docs/help/intro.html" gives "intro.html". With
    // no slash, lastIndexOf returns -1 and the whole string is kept. getFile includes any query,
    // so "/a/b.html?x=1" gives "b.html?x=1".
    return file.substring(file.lastIndexOf('/') + 1);
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  /**
   * Converts the plain text input to an array of char and
   * obfuscates simple plain text strings.
   */
  private static char[] decodeChars(String s)
  {
    // Only a one-character input is XORed here, with the same key decodeString uses at positions
    // 4, 9 and so on.
    char[] analyze = s.toCharArray();
    if (analyze.length == 1) analyze[0] = (char)(analyze[0] ^ 0x74);
    return analyze;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  /**
   * "Decode" an array of encoded chars.
   */
  private static String decodeString(char[] chars)
  {
    // Each char is XORed with a key chosen by its index mod 5, and the array is changed in place
    // before it becomes a String.
    for (int i = 0, max = chars.length; max > i; i++) {
      switch (i % 5) {
        case 0: chars[i] = (char)(chars[i] ^ 0x23); break;
        case 1: chars[i] = (char)(chars[i] ^ 0x07); break;
        case 2: chars[i] = (char)(chars[i] ^ 0x13); break;
        case 3: chars[i] = (char)(chars[i] ^ 0x73); break;
        default: chars[i] = (char)(chars[i] ^ 0x74); break;
      }
    }
    String result = new String(chars);

// java.lang.String.intern() is a native method.
    return result.intern();
  }
  
  /**
   * Built at class load, before any constructor runs, because the constructor passes entries 1, 2
   * and 0 to the superclass.
   */
  private static final String[] strings = {
    
    decodeString( decodeChars( "" ) ),
    decodeString( decodeChars( "" ) ),
    decodeString( decodeChars( "" ) ),
    
  };
}
