/*
 * Turns log records into Swing dialogs. publish drops records below WARNING and shows a plain
 * message dialog for records without a throwable; otherwise it calls offerDetails, whose option
 * dialog lets the user open an ErrorDetailsDialog. showDetails builds the details text from the
 * message, selected system properties and the stack trace, then hands it to ErrorDetailsDialog
 * with the handler's name. Titles and message types come from the record's level through
 * levelTitle and optionType.
 */
package com.jgoodies.uifextras.panels;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;

/**
 * Defines a <code>java.util.logging.Handler</code> that publishes
 * all messages of Level <code>WARNING</code> or higher to an error dialog.
 * The message and level are shown as dialog message and title, respectively.
 *
 * @see ErrorDetailsDialog
 */

public final class ErrorDialogHandler extends Handler {

	/**
	 * Button labels for offerDetails, assigned in the static block after strings, whose
	 * initializer must run first; the option at index 1 opens the details.
	 */
	private static final Object[] options;

	/**
	 * Passed to ErrorDetailsDialog as the name of the error source.
	 */
	private final String name;

	public ErrorDialogHandler(String name) {
		this.name = name;
	}


	// Logging *****************************************************************

	public void publish(LogRecord record) {
		int levelValue = record.getLevel().intValue();
		// Compares numeric values, so any custom level at or above WARNING passes; INFO (800) is
		// dropped while WARNING (900) and SEVERE (1000) go on.
		if (levelValue < Level.WARNING.intValue()) {
			return;
		}
		String message = record.getMessage();
		if (record.getThrown() == null) {
			JOptionPane.showMessageDialog(
				null,
				message,
				levelTitle(record.getLevel()),
				optionType(record.getLevel()));
			// With CylonBehavior.mode 0 the plain message dialog is the only one shown; other
			// modes go on to offerDetails.
			if (CylonBehavior.mode == 0) {
				return;
			}
		}
		offerDetails(record.getLevel(), message, record.getThrown());
	}

	public void close() {
	}

	public void flush() {
	}


	// UI Creation *************************************************************

	private int optionType(Level level) {
		// Uses equals, so only the exact SEVERE and WARNING levels get error or warning icons; any
		// other level that passes the filter falls back to INFORMATION_MESSAGE.
		if (Level.SEVERE.equals(level)) {
			return JOptionPane.ERROR_MESSAGE;
		}
		if (Level.WARNING.equals(level)) {
			return JOptionPane.WARNING_MESSAGE;
		}
		return JOptionPane.INFORMATION_MESSAGE;
	}

	private String detailsTitle(Level level) {
		return strings[3] + levelTitle(level);
	}

	private String levelTitle(Level level) {
		if (Level.SEVERE.equals(level)) {
			return strings[1];
		}
		if (Level.WARNING.equals(level)) {
			return strings[2];
		}
		return strings[0];
	}

	private void showDetails(
		Level level,
		String message,
		Throwable throwable) {
		StringWriter writer = new StringWriter();
		writer.write(message);
		writer.write("\n");
		String[] keys = {
			strings[6],
			strings[4],
			strings[8],
			strings[7],
			strings[5]
		};
		appendProperties(writer, keys);
		if (throwable != null) {
			writer.write(strings[9]);
			throwable.printStackTrace(new PrintWriter(writer));
		}
		new ErrorDetailsDialog(
		    null,
		    name,
		    detailsTitle(level),
		    writer.toString()).j();
	}

	private void appendProperties(StringWriter writer, String[] keys) {
		int mode = CylonBehavior.mode;
		// Only properties that are set are written, each on its own line; when mode is nonzero the
		// loop stops after the first key, whether or not it was set.
		for (String key : keys) {
			String value = System.getProperty(key);
			if (value != null) {
				writer.write("\n");
				writer.write(key);
				writer.write("");
				writer.write(value);
			}
			if (mode != 0) {
				break;
			}
		}
	}

	private void offerDetails(
		Level level,
		String message,
		Throwable throwable) {
		int optionType = optionType(level);
		String title = levelTitle(level);
		// Returns the index of the chosen option, or -1 (CLOSED_OPTION) when the dialog is
		// dismissed, in which case no details are shown.
		int selectedValue = JOptionPane.showOptionDialog(
			null,
			message + "\n" + throwable.getLocalizedMessage(),
			title,
			JOptionPane.DEFAULT_OPTION,
			optionType,
			null,
			options,
			strings[10]);
		// The second option requests the details
		if (selectedValue == 1) {
			showDetails(level, message, throwable);
		}
	}


// Helper Code **************************************************************************************

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toChars(String source) {
		char[] result = source.toCharArray();
		// A one-char input gets this xor on top of the position-0 key that decode applies.
		if (result.length == 1) result[0] ^= 123;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 50;
				case 1 -> 10;
				case 2 -> 35;
				case 3 -> 12;
				default -> 123;
			};
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

// Encoded Strings /////////////////////////////////////////////////////////////////////////////////

	private static final String[] strings = {
		decode(toChars("")), // 0
		decode(toChars("")), // 1
		decode(toChars("")), // 2
		decode(toChars("")), // 3
		decode(toChars("")), // 4
		decode(toChars("")), // 5
		decode(toChars("")), // 6
		decode(toChars("")), // 7
		decode(toChars("")), // 8
		decode(toChars("")), // 9
		decode(toChars(""))  // 10
	};

	static {
		options = new Object[] {
			strings[10],
			decode(toChars(""))
		};
	}

}
