package com.jgoodies.uifextras.app;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;

/**
 * A {@link Handler} that shows log records of level warning or above in dialogs.
 * <br>
 * If a throwable is attached, the user may open a report dialog that holds
 * the message, some system properties and the stack trace.
 */
public final class DialogLogHandler extends Handler {

  private final String address;
  
  /**
   * Creates a {@link Handler} that passes the given address
   * to the report dialog.
   * 
   * @param address a <code>String</code> that holds the report address.
   */
  public DialogLogHandler(String address) {
    this.address = address;
  }

  /**
   * Shows the given record in a message dialog. If a throwable is attached,
   * shows an option dialog that can open the report dialog.
   * 
   * @param record the record to be logged
   */
  @Override
  public void publish(LogRecord record) {
    Level level = record.getLevel();
    if (level.intValue() < Level.WARNING.intValue())
        return;
    String msg = record.getMessage();
    if (record.getThrown() == null) {
      // There's no exception attached, so we can log right ahead.
      JOptionPane.showMessageDialog(null, msg, getLevelTitle(level), getOptionType(level));
      if (StartupGuard.debugLevel == 0)
        return;
    } 
    // Offer to report the error.
    showErrorDialog(level, msg, record.getThrown());
  }

  @Override
  public void close() {
    ; // NOP
  }

  @Override
  public void flush() {
    ; // NOP
  }

  private int getOptionType(Level level) {
    if (Level.SEVERE.equals(level))
      return JOptionPane.ERROR_MESSAGE;
    else if (Level.WARNING.equals(level))
      return JOptionPane.WARNING_MESSAGE;
    else
      return JOptionPane.INFORMATION_MESSAGE;
  }

  private String getSubject(Level level) {
    return strings[1]+getLevelTitle(level);
  }
  
  private String getLevelTitle(Level level) {
    return Level.SEVERE.equals(level)
      ? strings[4]
      : Level.WARNING.equals(level)
        ? strings[2] 
        : strings[3];
  }
  
  private void reportError(Level level, String message, Throwable thrown) {
    StringWriter buf = new StringWriter();
    buf.write(message);
    buf.write("\n");
    appendSystemProperties(buf,
        new String[] {strings[9], 
                      strings[10], 
                      strings[8], 
                      strings[6], 
                      strings[7]}
        );
    if (thrown != null) {
      buf.write(strings[5]);
      thrown.printStackTrace(new PrintWriter(buf));
    }
    new com.jgoodies.uifextras.panels.ErrorDetailsDialog(
      null,
      address,
      getSubject(level),
      buf.toString()).j();
  }
  
  private void appendSystemProperties(StringWriter buf, String[] names) {
    String value;
    int level = StartupGuard.debugLevel;
    for (int i=0; i < names.length; i++) {
      value = System.getProperty(names[i]);
      if (value != null) {
        buf.write("\n");
        buf.write(names[i]);
        buf.write("");
        buf.write(value);
      }
      if (level != 0)
        break;
    }
  }

  private void showErrorDialog(Level level, String message, Throwable thrown) {
    int type = getOptionType(level);
    String title = getLevelTitle(level);
    int chosen = JOptionPane.showOptionDialog(
        null,
        message + "\n" + thrown.getLocalizedMessage(),
        title, 
        JOptionPane.DEFAULT_OPTION,
        type,
        null,
        dialogOptions,
        strings[0]);
    if (chosen == 1)
      reportError(level, message, thrown);
  }
  
  // Encoded Strings ***************************************************************
  
  private static final int[] keys = {80,21,61,1,34};
  
  private static final String[] strings = {
    /*0*/ decodeString(stringToChars("")),
    /*1*/ decodeString(stringToChars("")),
    /*2*/ decodeString(stringToChars("")),
    /*3*/ decodeString(stringToChars("")),
    /*4*/ decodeString(stringToChars("")),
    /*5*/ decodeString(stringToChars("")),
    /*6*/ decodeString(stringToChars("")),
    /*7*/ decodeString(stringToChars("")),
    /*8*/ decodeString(stringToChars("")),
    /*9*/ decodeString(stringToChars("")),
    /*10*/ decodeString(stringToChars(""))
};

  private static final Object[] dialogOptions =
    new Object[] { /*0*/strings[0], /*1*/decodeString(stringToChars(""))};

private static char[] stringToChars(String s) {
  char[] c = s.toCharArray();
  if(c.length == 1) {
    c[0] ^= 0x22;
  }
  return c;
}

// XORs each char with the key that belongs to its position.
private static String decodeString(char[] c) {
  for (int i = 0, n = c.length; i < n; i ++)
    c[i] = (char) (c[i] ^ keys[i % 5]);
  return (new String(c)).intern();
}

}
