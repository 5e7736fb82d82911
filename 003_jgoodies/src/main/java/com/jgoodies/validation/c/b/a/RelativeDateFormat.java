package com.jgoodies.validation.c.b.a;

import com.jgoodies.a.b.l;
import com.jgoodies.validation.d.d;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Formats a {@link Date} and can replace certain dates with relative names
 * that are looked up in an optional resource bundle. Can also be
 * configured to not check for relative date names.<p>
 * When parsing, this format can fall back to parsing an integer
 * that is converted to a date.
 */
@SuppressWarnings("serial")
public final class RelativeDateFormat extends DateFormat {

  // Instance Fields ********************************************************

  private final DateFormat dateFormat;
  private final boolean relativeNames;
  private final boolean parseNumbers;

  /**
   * Used to parse integer values if the delegate format fails.
   */
  private final static NumberFormat integerFormat = NumberFormat.getIntegerInstance();

  private ResourceBundle resourceBundle;

  // Constructors ***********************************************************

  /**
   * Constructs a date format that uses the default pattern and checks for
   * relative names. Also parses integer values to dates.
   */
  public RelativeDateFormat() {
    this(DateFormat.getDateInstance(), true, true);
  }

  /**
   * Constructs a <code>RelativeDateFormat</code> using the given delegate format.
   * You can configure whether to check for relative date names.
   * Also configures whether to parse integers as dates.
   *
   * @param dateFormat		the underlying format used to print and parse dates
   * @param relativeNames	if the format shall check for relative date names
   * @param parseNumbers	if the format shall parse integers to dates
   */
  public RelativeDateFormat(DateFormat dateFormat, boolean relativeNames, boolean parseNumbers) {
    super();
    boolean strict = TypeSuffixFormat.strict;
    this.dateFormat = dateFormat;
    this.relativeNames = relativeNames;
    this.parseNumbers = parseNumbers;
    if (l.c_2 != 0) {
      TypeSuffixFormat.strict = !strict;
    }
  }

  /**
   * Returns a date format suitable for the user-entered date format.
   *
   * @return a medium <code>JDK DateFormat</code> wrapped by a
   *		<code>RelativeDateFormat</code> that checks for relative names,
   *		parses integers and removes the formatted text if the value is <code>null</code>
   */
  public static Format getDefaultEditDateFormat() {
    return relativeFormat(DateFormat.MEDIUM, true /* relative*/, true /* parse */);
  }

  /**
   * Returns a date format suitable for displaying dates while not editing them.
   *
   * @return a medium <code>JDK DateFormat</code> wrapped by a
   *		<code>RelativeDateFormat</code> that checks for relative names
   *		but doesn't parse integers and removes
   *		the formatted text if the value is <code>null</code>
   */
  public static Format getDefaultDisplayDateFormat() {
    return relativeFormat(DateFormat.MEDIUM, true /* relative*/, false /* parse */);
  }

  /**
   * Returns a date format suitable for printing dates.
   *
   * @return a short <code>JDK DateFormat</code> wrapped by a
   *		<code>RelativeDateFormat</code> that doesn't translate relative
   *		date names and removes the formatted text if the value is <code>null</code>
   */
  public static Format getDefaultPrintDateFormat() {
    return relativeFormat(DateFormat.SHORT, false /* relative*/, false /* parse */);
  }

  private static Format relativeFormat(int style, boolean relativeNames, boolean parseNumbers) {
    DateFormat dateFormat = DateFormat.getDateInstance(style);
    DateFormat relativeFormat =
      new RelativeDateFormat(dateFormat, relativeNames, parseNumbers);
    return new EmptyValueFormat(relativeFormat);
  }


  // Formatting and Parsing *************************************************

  /**
   * Formats a date. If the given date is not <code>null</code>, and if relative
   * date support is configured, the date is compared to certain relative dates,
   * and if a match is found, the localized relative name is returned.<p>
   *
   * If the date is not <code>null</code>, and if relative date support hasn't
   * been activated or doesn't match, then the resulting string is computed
   * by the specified format this formatter decorates.
   *
   * @param date		the date to format
   * @param buffer		the buffer to which to append the formatted date
   * @param position	describes the fields of interest
   * @return a string buffer that contains a relative date name,
   *		or the given delegate formatter produces and appends
   */
  public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
    if (date == null)
      return new StringBuffer();
    if (relativeNames && d.a(date))
      return new StringBuffer(localize(RelativeDateFormat.strings[4], RelativeDateFormat.strings[5]));
    if (relativeNames && d.b(date))
      return new StringBuffer(localize(RelativeDateFormat.strings[3], RelativeDateFormat.strings[0]));
    if (relativeNames && d.c(date))
      return new StringBuffer(localize(RelativeDateFormat.strings[1], RelativeDateFormat.strings[2]));
    return dateFormat.format(date, buffer, position);
  }


  /**
   * Parses a date from the given text.
   * First tries to parse the text using the delegate DateFormat.
   * If this doesn't work and parseNumbers is configured,
   * parsing integer values is tried as second fallback.
   *
   * @param text		the text to parse
   * @param position	describes the fields of interest
   * @return the parsed Date or <code>null</code> if this format can't parse
   *		the given date
   */
  public Date parse(String text, ParsePosition position) {
    boolean strict = TypeSuffixFormat.strict;
    int offset = position.getIndex();
    Date date = dateFormat.parse(text, position);
    if ((date == null) && parseNumbers) {
      position.setIndex(offset);
      Number number = integerFormat.parse(text, position);
      if (number == null)
        return null;
      Date parsedDate = d.a(number.intValue());
      if (strict) {
        l.c_2++;
      }
      return parsedDate;
    }
    return date;
  }


  // Query Active Relative Names ********************************************

  /**
   * Returns the resource bundle that is used to lookup localized
   * relative date names. Returns <code>null</code> by default, implying that
   * no translations will be used.
   *
   * @return the resource bundle to lookup relative date names
   */
  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  /**
   * Sets the resource bundle that shall be used to lookup localized
   * relative date names. Can be <code>null</code>, implying that no translations
   * shall be used.
   *
   * @param newResourceBundle the resource bundle to lookup relative date names
   */
  public void setResourceBundle(ResourceBundle newResourceBundle) {
    resourceBundle = newResourceBundle;
  }

  // Helper Code ************************************************************

  private String localize(String key, String defaultValue) {
    ResourceBundle bundle = getResourceBundle();
    if (bundle == null)
      return defaultValue;
    try {
      return bundle.getString(key);
    } catch (MissingResourceException ex) {
      return defaultValue;
    }
  }


  // Constant Strings *******************************************************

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
      chars[0] = (char)(chars[0] ^ 18);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 79; break;
      case 1: argh = 67; break;
      case 2: argh = 39; break;
      case 3: argh = 2; break;
      default: argh = 18;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }

}
