package com.jgoodies.uifextras.print;

import com.jgoodies.application.core.ApplicationContext;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the current page format and the actions required to open the page
 * setup dialog and print to the default or the user selected printer.
 */
public final class PrintSupport {

	// Instance Fields ********************************************************

	/**
	 * Holds the current page format.
	 */
	private static PageFormat cachedFormat;

	/**
	 * Refers to the printer logger.
	 */
	private static Logger log;

	static {
		log = Logger
				.getLogger(decode(toChars("")));
	}
	// Fake-String Resources

	private static final String[] strings = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};

	// Printer State Access ***************************************************

	public static int printCount = 0;

	/**
	 * Returns the current page format. Restores it from the preferences or
	 * allocates a default page format if necessary.
	 * 
	 * @return the current page format
	 */
	public static PageFormat getPageFormat() {
		if (null == cachedFormat) {
			cachedFormat = parsePageFormat(ApplicationContext.getInstance()
					.getPreferences().get(strings[4], null));
			if (cachedFormat == null) {
				cachedFormat = createDefaultPageFormat();
			}
		}

		return cachedFormat;
	}

	/**
	 * Constructs and returns a default page format.
	 * 
	 * @return the default page format
	 */
	private static PageFormat createDefaultPageFormat() {
		return PrinterJob.getPrinterJob().defaultPage();
	}

	// Printer Dialogs ********************************************************

	/**
	 * Opens and shows the native page setup dialog.
	 */
	public static void showPageSetup() {
		cachedFormat = PrinterJob.getPrinterJob().pageDialog(getPageFormat());
	}

	// Page Raster ************************************************************

	/**
	 * Paginates the given printable to the current page format and prints it.
	 * The printable must be non-<code>null</code>. The boolean withUserDialog
	 * indicates whether to show the print user dialog first.
	 * 
	 * @param printable
	 *            the strategy used when printing
	 * @param withUserDialog
	 *            true to show the print dialog before printing
	 */
	static void printPages(EditorPagePrinter printable,
			boolean withUserDialog) {
		// Validate the current page format for the printer job.
		PrinterJob job = PrinterJob.getPrinterJob();
		cachedFormat = job.validatePage(getPageFormat());

		// Paginate the printable. A null book means that the number of
		// pages has not been confirmed.
		Book book = printable.paginate(getPageFormat());
		if (null == book)
			return;

		// Decide whether to print and show the print dialog.
		job.setPageable(book);
		job.setJobName(printable.getTitle());
		if (withUserDialog) {
			if (!job.printDialog())
				return;
		}

		// Try printing the job.
		try {
			job.print();
		} catch (PrinterException e) {
			log.log(Level.WARNING, strings[3], e);
		} catch (Exception e) {
			log.severe(strings[2]
					+ (e).getLocalizedMessage());
		}
	}

	/**
	 * Creates and returns a PageFormat parsed from the given serialized
	 * representation or <code>null</code> if the serialized format could not
	 * be parsed, e.g. because it looks corrupted.
	 * 
	 * @return the restored PageFormat or <code>null</code> if parsing failed
	 */
	private static PageFormat parsePageFormat(String serializedFormat) {
		if (null == serializedFormat)
			return null;
		StringTokenizer tokens = new StringTokenizer(serializedFormat,
				strings[0]);
		PageFormat format = createDefaultPageFormat();
		Paper paper = new Paper();

		try {
			// Restore the page format from String.
			int orientation = Integer.parseInt(tokens.nextToken());
			double width = Double.parseDouble(tokens.nextToken());
			double height = Double.parseDouble(tokens.nextToken());
			double x = Double.parseDouble(tokens.nextToken());
			double y = Double.parseDouble(tokens.nextToken());
			double imageableWidth = Double.parseDouble(tokens.nextToken());
			double imageableHeight = Double.parseDouble(tokens.nextToken());

			// Init the format with the restored settings.
			format.setOrientation(orientation);
			paper.setSize(width, height);
			paper.setImageableArea(x, y, imageableWidth, imageableHeight);
			format.setPaper(paper);
		} catch (Exception e) {
			log.log(Level.WARNING, strings[1],
					e);
			return null;
		}
		return format;
	}

	// Fake String Resources Internals
	// //////////////////////////////

	private static char[] toChars(String s) {
		char[] cbuf = s.toCharArray();
		if (cbuf.length == 1)
			cbuf[0] ^= 0x23;
		return cbuf;
	}

	private static String decode(char[] s) {
		int c, i, key;
		for (i = 0, c = s.length; i < c; i++) {
			switch (i % 5) {
			case 0:
				key = 53;
				break;
			case 1:
				key = 82;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 22;
				break;
			default:
				key = 35;
				break;
			}
			s[i] = (char) (s[i] ^ key);
		}
		return new String(s).intern();
	}
}
