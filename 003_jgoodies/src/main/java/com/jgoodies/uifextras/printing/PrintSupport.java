package com.jgoodies.uifextras.printing;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PrintSupport {

    private static PageFormat defaultFormat;

    private static Logger log;

    public static boolean alternate;

    private static final String[] strings;
    static {
        strings = new String[] {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
        log = Logger.getLogger(decode(toChars("")));
    }


    // Page Setup Support *****************************************************

    /**
     * Returns the default page format to be used when printing. First, tries
     * to restore the format form the application preferences. If this does not
     * work it creates a new default format.
     *
     * @return the default page format to be used when printing
     */
    public static PageFormat getDefaultFormat() {
        if (null == defaultFormat) {
            defaultFormat = parseFormat(com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences()
                        .get(strings[4], null));
            if (defaultFormat == null)
                defaultFormat = createDefaultFormat();
        }
        return defaultFormat;
    }


    private static PageFormat createDefaultFormat() {
        PrinterJob pj = PrinterJob.getPrinterJob();
        return pj.defaultPage();
    }


    /**
     * Shows a page setup dialog, which prompts the user to enter custom
     * page settings.
     */
    public static void showPageSetup() {
        PrinterJob pj = PrinterJob.getPrinterJob();
        defaultFormat = pj.pageDialog(getDefaultFormat());
    }


    // Helper Code ************************************************************

    static void printDocument( PrintableDocument document,
                                     boolean showPrintDialog) {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        defaultFormat = printJob.validatePage(getDefaultFormat());
        Book printableBook = document.createBook(getDefaultFormat());
        if (null == printableBook)
            return;
        printJob.setPageable(printableBook);
        printJob.setJobName(document.getJobName());

        if (showPrintDialog && !printJob.printDialog())
            return;

        try {
            printJob.print();

        } catch (PrinterException e) {
            log.log(Level.WARNING, PrintSupport.strings[1], e);
        } catch (Exception e) {
            log.severe(PrintSupport.strings[0]
                       + e.getLocalizedMessage());
        }
    }



    /**
     * Parses the given text and creates and returns a corresponding page
     * format; returns <code>null</code> if the supplied text is <code>null</code>
     * or cannot be parsed.
     *
     * @param aText  the text  to be parsed
     * @return a page format as constructed from the given text or
     *         <code>null</code> in case of an error or if the text is <code>null</code>
     */
    private static PageFormat parseFormat( String aText) {
        if (null == aText)
            return null;
        StringTokenizer token = new StringTokenizer(aText, strings[3]);
        PageFormat pageFormat = createDefaultFormat();
        Paper paper = new Paper();
        try {
            int orient = Integer.parseInt(token.nextToken());
            double paperWidth = Double.parseDouble(token.nextToken());
            double paperHeight = Double.parseDouble(token.nextToken());
            double areaX = Double.parseDouble(token.nextToken());
            double areaY = Double.parseDouble(token.nextToken());
            double areaWidth = Double.parseDouble(token.nextToken());
            double areaHeight = Double.parseDouble(token.nextToken());
            pageFormat.setOrientation(orient);
            paper.setSize(paperWidth, paperHeight);
            paper.setImageableArea(areaX, areaY, areaWidth, areaHeight);
            pageFormat.setPaper(paper);
            return pageFormat;
        } catch (Exception e) {
            log.log(Level.WARNING, strings[2], e);
            return null;
        }
    }

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 12;
            return chars;
        }
        return chars;
    }

    private static String decode(char[] s) {
        int limit = s.length;
        for (int i = 0; i < limit; i++) {
            s[i] ^= (i % 5) == 0
                    ? 95
                    : (i % 5) == 1
                            ? 38
                            : (i % 5) == 2 ? 77 : (i % 5) == 3 ? 27 : 12;
        }
        return new String(s).intern();
    }
}
