/*
 * Keeps one shared page format for the application and runs print jobs with it. getPageFormat
 * loads it lazily. It first tries the preferences entry under strings[2], parsed by
 * parsePageFormat, and falls back to the printer's default page. showPageSetup replaces it with
 * the user's choice from the page dialog. printDocument validates it, asks the DocumentPrintable
 * for a Book, prints that Book and logs any failure. The public swapFlag is read by
 * DocumentPrintable in print and createBook, and flipped by print.
 */
package com.jgoodies.uifextras.print;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PrintHelper {
    /**
     * Static cache shared by every caller; it stays null until getPageFormat, showPageSetup or
     * printDocument assigns it.
     */
    private static PageFormat pageFormat;
    public static boolean swapFlag;
    private static Logger logger = Logger.getLogger(decodeString(xorChars("")));
    
    private static final String[] strings = {
    		decodeString(xorChars("")),//0 
    			decodeString(xorChars("")),//1 
    				decodeString(xorChars("")),//2 
    					decodeString(xorChars("")),//3 
    						decodeString(xorChars("")),//4 
						};
    
    /**
     * @return A possibly custom, stored page format.
     */
    public static PageFormat getPageFormat() {
        // Preferences are read only while the cache is null, so after the first load a changed
        // preference is not seen again.
        if (null == pageFormat) {
            String pageFormatDescriptor = com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences().get(strings[2], null);
            pageFormat = parsePageFormat(pageFormatDescriptor);

            // parsePageFormat returns null both for a missing entry and for a malformed one, so
            // either case falls back to the printer default.
            if (pageFormat == null) {
                pageFormat = createDefaultPage();    
            }
        }

        return pageFormat;
    }


    private static PageFormat createDefaultPage() {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        return printerJob.defaultPage();
    }

    /**
     * Displays the platform's page setup dialog and stores the choice.
     */
    public static void showPageSetup() {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        PageFormat defaultPageFormat = getPageFormat();
        // The dialog starts from the current format; if the user cancels, PrinterJob returns that
        // same object, so the cache keeps its old value.
        pageFormat = printerJob.pageDialog(defaultPageFormat);
    }
    
    
    static void printDocument(DocumentPrintable printable, boolean showPrinterDialog) {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        // The validated format is written back to the cache, so the getPageFormat call on the next
        // line returns it without reloading.
        pageFormat = printerJob.validatePage(PrintHelper.getPageFormat());
        Book book = printable.createBook(PrintHelper.getPageFormat());
        // createBook returns null when the page count is refused: more than 500 pages, or the user
        // answers no for 11 to 500 pages.
        if (null == book) {
            return;
        }
        printerJob.setPageable(book);
        printerJob.setJobName(printable.getJobName());

        // The print dialog returns false on cancel, which ends the job without printing.
        if (showPrinterDialog && ! printerJob.printDialog()) {
            return;
        }

        try {
            printerJob.print();
        } catch (PrinterException e) {
            // Printer failures are logged with their stack trace; any other exception is logged
            // below with its message only.
            logger.log(Level.WARNING, PrintHelper.strings[1], e);
        } catch (Exception e) {
            logger.severe(PrintHelper.strings[0] + e.getLocalizedMessage());
        }
    }

    /**
     * Parses a page format from its orientation, paper size and imageable area.
     *
     * @param text  the page format description, may be {@code null}
     * @return the parsed page format, or {@code null} if none could be parsed
     */
    private static PageFormat parsePageFormat(String text) {
        if (null == text) {
            return null;
        }

        // The seven tokens are read in a fixed order: orientation, paper width, paper height, then
        // imageable x, y, width and height.
        StringTokenizer tokenizer = new StringTokenizer(text, strings[4]);
        PageFormat pf = createDefaultPage();
        Paper paper = new Paper();
        try {
            int orientation = Integer.parseInt(tokenizer.nextToken());
            double width = Double.parseDouble(tokenizer.nextToken());
            double height = Double.parseDouble(tokenizer.nextToken());
            double imageableX = Double.parseDouble(tokenizer.nextToken());
            double imageableY = Double.parseDouble(tokenizer.nextToken());
            double imageableWidth = Double.parseDouble(tokenizer.nextToken());
            double imageableHeight = Double.parseDouble(tokenizer.nextToken());

            pf.setOrientation(orientation);
            paper.setSize(width, height);
            paper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);
            pf.setPaper(paper);
        } catch (Exception e) {
			// A missing token, a non-numeric value or an orientation that setOrientation rejects
			// all lead here and yield null.
			logger.log(Level.WARNING, strings[3], e);
            return null;
        }
        return pf;

    }
    
    
    /**
     * Only a one-character string has its character XORed with 0x2e; any other length passes
     * through unchanged.
     */
    private static char[] xorChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 0x2e;    
        }
        return charArray;
    }
    
    
    /**
     * Each character is XORed in place with one of five keys chosen by index mod 5 (index 7 gives
     * 7 % 5 = 2, key 0x64), and the result is interned.
     */
    private static String decodeString(char[] charArray) {
        char c;
        int i = 0;
        for (int length = charArray.length; length > i; i++) {
	        c = charArray[i];
	        switch (i % 5) {
	            case 0: c ^= 0x79; break;
	            case 1: c ^= 0x17; break;
	            case 2: c ^= 0x64; break;
	            case 3: c ^= 0x38; break;
	            default: c ^= 0x2e;
	        }
	        charArray[i] = c;
	    }
	    
	    return new String(charArray).intern();
    }

}
