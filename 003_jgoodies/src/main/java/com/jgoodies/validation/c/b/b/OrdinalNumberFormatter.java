package com.jgoodies.validation.c.b.b;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.NumberFormatter;

/**
 * An extended formatter that converts negative numbers, the numbers 0..3
 * and numbers above 3 to fixed texts.
 */
@SuppressWarnings("serial")
public final class OrdinalNumberFormatter extends NumberFormatter {

  public static boolean strict;

	/**
	 * Constructs an <code>OrdinalNumberFormatter</code> with the default format.
	 */
	public OrdinalNumberFormatter() {
		super();
	}

  public OrdinalNumberFormatter(NumberFormat numberFormat) {
    super(numberFormat);
  }

  /**
   * Converts the passed in <code>Object</code> to a String. Numbers are
   * converted to fixed texts, other values using the current Format.
   *
   * @param value the Number to convert to a String
   * @return String representation of value
   */
  public String valueToString(Object value) throws ParseException {
    if (value == null || !(value instanceof Number))
      return super.valueToString(value);

    int number = ((Number)value).intValue();
    if (number < 0)
      return OrdinalNumberFormatter.strings[5];

    if (number == 0) return OrdinalNumberFormatter.strings[3];
    if (number == 1) return OrdinalNumberFormatter.strings[1];
    if (number == 2) return OrdinalNumberFormatter.strings[0];
    if (number == 3) return OrdinalNumberFormatter.strings[4];
    if (number > 3) return OrdinalNumberFormatter.strings[2];

    return super.valueToString(value);
  }

  private final static String[] strings = {
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars(""))
  };



  // Decoding of the string constants //

  private static char[] xorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 63);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 59; break;
      case 1: argh = 124; break;
      case 2: argh = 45; break;
      case 3: argh = 28; break;
      default: argh = 63;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }
}
