package com.jgoodies.validation.c.b.a;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * A decorator format that adds support for an empty value.
 * Formatting yields an empty string if the formatted value and the
 * empty value are equal.
 * Parsing yields the empty value if the text is an empty String.
 *
 * @see RelativeDateFormat
 */
@SuppressWarnings("serial")
public final class EmptyValueFormat extends Format {

  // Instance Fields **********************************************************

  private final Format delegate;
  private final Object emptyValue;

  // Instance Creation ********************************************************

  /**
   * Create an EmptyValueFormat that uses <code>null</code> as the empty value.
   *
   * @param format the formatter used to format and parse objects
   */
  public EmptyValueFormat(Format format) {
    this(format, null);
  }

  /**
   * Create an EmptyValueFormat that uses a specified object as the empty value.
   * Formatting yields an empty string, if the object equals the empty value.
   * Parsing yields an empty value, if the text is empty.
   *
   * @param format the formatter used to format and parse objects
   * @param emptyValue the value to be interpreted and formatted as empty String
   */
  public EmptyValueFormat(Format format, Object emptyValue) {
    delegate = format;
    this.emptyValue = emptyValue;
  }

  public EmptyValueFormat(Format format, int emptyValue) {
    delegate = format;
    this.emptyValue = emptyValue;
  }


  /**
   * Formats an object and returns the object's formatted value. Returns
   * a new empty string buffer if the value equals the empty value.
   *
   * @param obj the object to format
   * @param toAppendTo the buffer to append to
   * @param pos the position to align to
   */
  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
    return matches(obj, emptyValue)
            ? new StringBuffer()
                    : delegate.format(obj, toAppendTo, pos);
  }

  /**
   * Parses the specified text and returns an object. Returns the empty
   * value if the specified String is empty.
   * Otherwise this implementation invokes the superclass' implementation.
   *
   * @param source the text to parse
   * @return the empty value if the given source is empty,
   *     or the result of the superclass implementation otherwise.
   * @throws ParseException if the superclass implementation fails
   * @throws NullPointerException if <code>source</code> is <code>null</code>
   */
  public Object parseObject(String source) throws ParseException {
    return source.length() == 0
            ? emptyValue
                    : super.parseObject(source);
  }

  /**
   * Parses the specified text partially and returns an object.
   * Delegates to the decorated format while passing the text to parse
   * and the parse position.
   *
   * @param source the text to parse
   * @param pos the parse position
   * @return the object parsed by the delegate
   */
  public Object parseObject(String source, ParsePosition pos) {
    return delegate.parseObject(source, pos);
  }


  // Helper Code **************************************************************

  private boolean matches(Object value1, Object value2) {
    return (value1 != null && value2 != null && value1.equals(value2))
            || (value1 == null && value2 == null);
  }

}
