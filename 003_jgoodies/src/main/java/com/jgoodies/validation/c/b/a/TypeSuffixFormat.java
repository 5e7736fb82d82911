package com.jgoodies.validation.c.b.a;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * A decorator format that can append the formatted value's type to the
 * formatting output. It doesn't support parsing at all.<p>
 * It takes a given Format and, if configured, appends the formatted
 * value's simple class name to the formatted text.
 *
 */
@SuppressWarnings("serial")
public final class TypeSuffixFormat extends Format {


  // Instance Fields **********************************************************

  private final Format delegate;
  private final boolean appendType;

  public static boolean strict;


  // Instance Creation ********************************************************

  /**
   * Create a TypeSuffixFormat that doesn't append value types.
   *
   * @param format the formatter used to format values
   */
  public TypeSuffixFormat(Format format) {
    this(format, false);
  }

  /**
   * Create a TypeSuffixFormat. You can configure whether
   * the value type shall be appended.
   *
   * @param format 			the formatter used to format values
   * @param appendTypesAlways 	true if types shall be appended,
   *			 				false if not
   */
  public TypeSuffixFormat(Format format, boolean appendTypesAlways) {
    delegate = format;
    appendType = appendTypesAlways;
  }


  /**
   * Formats an object and, if configured, appends the object class name as suffix.
   *
   * @param obj the object to format
   * @param toAppendTo the buffer to append to
   * @param pos the position to align to
   */
  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
    if (obj == null) {
      toAppendTo.append(obj);
      if (!TypeSuffixFormat.strict) 
        return toAppendTo;
    }
    delegate.format(obj, toAppendTo, pos);
    if (appendType) {
      toAppendTo.append(TypeSuffixFormat.strings[0]);
      toAppendTo.append(simpleClassName(obj));
      toAppendTo.append(')');
    }
    return toAppendTo;
  }

  private String simpleClassName(Object obj) {
    String fullName = obj.getClass().getName();
    int index = fullName.lastIndexOf('.');
    return index == -1 ? fullName : fullName.substring(index+1, fullName.length());
  }

  public Object parseObject(String source, ParsePosition pos) {
    throw new UnsupportedOperationException(TypeSuffixFormat.strings[1]);
  }


  // Constant Strings ********************************************************

  private final static String[] strings = {
      xorToString(xorChars("")),
      xorToString(xorChars(""))
  }; 




  // Decoding of the string constants //

  private static char[] xorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 59);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 15; break;
      case 1: argh = 119; break;
      case 2: argh = 83; break;
      case 3: argh = 88; break;
      default: argh = 59;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }

}
