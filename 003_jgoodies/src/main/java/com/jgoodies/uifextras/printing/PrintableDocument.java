package com.jgoodies.uifextras.printing;

import com.jgoodies.a.b.l;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

public final class PrintableDocument implements Printable {

    private static Logger log;

    private final Component component;

    private final boolean centered;

    private String header;
    private String footer;

    private String jobName;

    private Book book;

    private static final String[] strings;
    static {
        strings = new String[] {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
        log = Logger.getLogger(decode(toChars("")));
    }

    /**
     * Constructs a printable document for the given component.
     *
     * @param aHeader      the header to use on all pages
     * @param aComponent     the component to print
     * @param isCentered    true to center the component on a page if it is to
     *                      smaller than the printable area
     */
    public PrintableDocument(String aHeader, Component aComponent, boolean isCentered) {
        component = aComponent;
        centered = isCentered;
        setHeader(aHeader);
    }

    // Static Factory Methods *************************************************

    /**
     * Creates and returns a {@code PrintableDocument} with the
     * given URL's contents. The document is not centered and its job name
     * is derived from the URL's source file name.
     *
     * @return a printable document using the URL's contents
     */
    public static PrintableDocument fromUrl( URL url) {
        JEditorPane pane = ComponentFactory.createEditorPane(false, false);
        try {
            pane.setPage(url);
        } catch (IOException e) {
            log.log(Level.WARNING, strings[10] + url, e);
        }
        String fileName = url.getFile();
        int slashIndex = fileName.lastIndexOf('/');
        String docHeader = (-1 == slashIndex) ? fileName : fileName.substring(slashIndex+1);
        PrintableDocument document =
            new PrintableDocument(docHeader, pane, false);
        document.setJobName(docHeader);
        return document;
    }

    // New API ****************************************************************

    /**
     * Returns whether to center the component on a page if it is to
     * smaller than the printable area.
     *
     * @return whether to center the component if it is smaller than the
     *         available space
     */
    public boolean isCentered() {
        return centered;
    }


    /**
     * Returns the underlying component.
     *
     * @return the component to print
     */
    public Component getComponent() {
        return component;
    }


    /**
     * Sets the text to be set on every page.
     *
     * @param newHeader the text to be printed at the upper left corner
     */
    public void setHeader( String newHeader) {
        header = newHeader;
    }


    /**
     * Returns the name of this printable document.
     *
     * @return the name of this printable document
     */
    public String getJobName() {
        return jobName;
    }


    /**
     * Sets the name of this printable document.
     *
     * @param aName the name of this printable document
     */
    public void setJobName( String aName) {
        jobName = aName;
    }


    // Pubic API **************************************************************

    /**
     * Shows a printer select and job dialog, which prompts the user to select
     * a printer and to enter certain print job parameters.
     */
    public void showPrintDialog() {
        PrintSupport.printDocument(this, true);
    }


    /**
     * Helps the JVM to print the document; called for each page.
     */
    public int print(Graphics g, PageFormat format, int pageIndex) {
        final boolean alternate = PrintSupport.alternate;
        final int top = 25;
        final int bottom = 25;

        final int x = (int) format.getImageableX();
        final int y = (int) format.getImageableY();
        final int width = (int) format.getImageableWidth();
        final int height = (int) format.getImageableHeight();
        final int bodyHeight = height - top - bottom;

        final int pageCount = book.getNumberOfPages();
        final Component printable = getComponent();

        g.setFont(new Font(strings[13], 0, 8));
        FontMetrics fontMetrics = g.getFontMetrics();

        if (header != null) {
            g.drawString(header, x, y + fontMetrics.getAscent());
        }

        String pageText = strings[14] + (pageIndex + 1) + strings[15]
                + pageCount;

        int pageTextWidth = fontMetrics.stringWidth(pageText);

        g.drawString(pageText, x + width - pageTextWidth - 2, y
                + fontMetrics.getAscent());

        if (footer != null) {
            g.drawString(footer, x, y + height);
        }

        g.setClip(x, y + top, width, bodyHeight);

        if ((pageCount == 1) && isCentered()) {
            g.translate(x + (width - printable.getSize().width) / 2, y + top
                    + (bodyHeight - printable.getSize().height) / 2);
            if (alternate)
                g.translate(x, y + top - pageIndex * bodyHeight);
        } else {
            g.translate(x, y + top - pageIndex * bodyHeight);
        }

        printable.print(g);
        if (l.c_2 != 0) {
            PrintSupport.alternate = !alternate;
        }
        return Printable.PAGE_EXISTS;
    }


    // Helper Methods **********************************************************

    private static boolean confirmPages(int pageCount) {
        if (pageCount <= 10) {
            return true;
        }
        if (pageCount > 500) {
            return false;
        }
        String title = null;
        String message = strings[12]
                + pageCount + strings[11];
        int answer = JOptionPane.showConfirmDialog(null // Parentless
                , message, title, JOptionPane.YES_NO_OPTION);
        return answer == JOptionPane.OK_OPTION;
    }


    Book createBook( PageFormat format) {
        boolean alternate = PrintSupport.alternate;
        final int top = 25;
        final int bottom = 25;

        final double width = format.getImageableWidth();
        final double height = format.getImageableHeight();
        final double bodyHeight = height - top - bottom;

        sizeToWidth((int) width);
        final Dimension componentSize = getComponentSize();

        final int pageCount = (int) (componentSize.getHeight() / bodyHeight) + 1;

        log.config(strings[5] + format.getImageableX());
        log.config(strings[1] + format.getImageableY());
        log.config(strings[2] + width);
        log.config(strings[9]
                 + height + strings[0] + top + strings[3]
                + bodyHeight + strings[7] + bottom);
        log.config(strings[6] + componentSize.width);
        log.config(strings[4]
                + componentSize.height);
        log.config(strings[8] + pageCount);

        if (!confirmPages(pageCount))
            return null;

        book = new Book();
        book.append(this, format, pageCount);
        Book answer = book;
        if (alternate) {
           int count = l.c_2;
           count++;
           l.c_2 = count;
        }
        return answer;
    }


    private void sizeToWidth(int width) {
        Dimension size = getComponentSize();
        if (0 != size.width && 0 != size.height)
            return;
        Component printable = getComponent();
        printable.setSize(width, Integer.MAX_VALUE);
        if (printable instanceof JEditorPane) {
            printable.setSize(width, printable.getPreferredSize().height);
        }
        size = printable.getSize();
    }

    private Dimension getComponentSize() {
        return getComponent().getSize();
    }

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 95;
            return chars;
        }
        return chars;
    }

    private static String decode(char[] s) {
        int limit = s.length;
        for (int i = 0; i < limit; i++) {
            s[i] ^= (i % 5) == 0
                    ? 9
                    : (i % 5) == 1
                            ? 100
                            : (i % 5) == 2 ? 49 : (i % 5) == 3 ? 52 : 95;
        }
        return new String(s).intern();
    }
}
