package com.jgoodies.uifextras.print;

import com.jgoodies.a.b.i;
import com.jgoodies.uifextras.ui.ComponentFactory;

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

/**
 * A {@code Printable} for components that
 * prints to multiple pages if required. If a component contains
 * only one page, it is centered horizontally and vertically if
 * {@link #isFitToPage()} is {@code true}.
 */
public final class DocumentPrintable implements Printable {
    private static Logger log = Logger.getLogger(decodeString(xorChars("")));
    
    private final Component component;
    private final boolean fitToPage;
    private String header;
    private String footer;
    private String jobName;
    private Book book;

    private static final String[] strings = {
    		decodeString(xorChars("")),//0 
        decodeString(xorChars("")),//1 
        	decodeString(xorChars("")),//2 
        		decodeString(xorChars("")),//3 
        			decodeString(xorChars("")),//4 
        				decodeString(xorChars("")),//5 
        					decodeString(xorChars("")),//6 
        						decodeString(xorChars("")),//7 
        							decodeString(xorChars("")),//8 
        								decodeString(xorChars("")),//9 
        									decodeString(xorChars("")),//10 
        										decodeString(xorChars("")),//11 
        											decodeString(xorChars("")),//12 
        												decodeString(xorChars("")),//13 
        													decodeString(xorChars("")),//14 
        														decodeString(xorChars("")),//15 
    };

    
    // Instance Creation ******************************************************

    /**
     * Constructs a {@code DocumentPrintable} for the given component
     * with a specified header and the possibility to fit pages to the
     * printable area size.
     *
     * @param component   the component whose contents shall be printed
     * @param jobName     the header text
     * @param fitToPage   indicates whether to fit the text on the page
     *                    if possible
     */
    public DocumentPrintable(String jobName, Component component, boolean fitToPage) {
        this.component = component;
        this.fitToPage = fitToPage;
        setHeader(jobName);
    }


    /**
     * Creates and returns a {@code DocumentPrintable} for a given URL.
     * The URL shall point to a text file in a format that can be interpreted
     * by Java's standard {@code JEditorPane}. The {@code JEditorPane}
     * will create a document, which is wrapped around the file content and
     * shown in the {@code JEditorPane} that serves as the
     * {@code DocumentPrintable}'s component.
     * <p>
     * The header and job name will be initialized to the last part of the url's file.
     * Pages are not fit on the page.
     *
     * @param url   the {@code URL} of the document to be loaded
     * @return a DocumentPrintable for the given URL
     */
    public static DocumentPrintable forUrl(URL url) {
        JEditorPane component = ComponentFactory.createEditorPane(false, false);
        try {
            component.setPage(url);
        } catch (IOException e) {
			log.log(Level.WARNING, strings[3] + url, e);
		}
        String fileName = url.getFile();
        int index = fileName.lastIndexOf('/');
        String jobName = -1 == index ? fileName : fileName.substring(index + 1);
        DocumentPrintable p = new DocumentPrintable(jobName, component, false);
        p.setJobName(jobName);
        return p;

    }


    // Accessing Properties ***************************************************

    /**
     * Returns whether to fit the text on the page if possible.
     *
     * @return {@code true} to fit text on the page if possible,
     *    {@code false} to keep the original size (and create more pages if needed)
     */
    public boolean isFitToPage() {
        return fitToPage;
    }

    /**
     * Returns the component to be printed.
     *
     * @return the component to be printed.
     */
    public Component getComponent() {
        return component;
    }

    /**
     * Sets the print job's header. May be {@code null}.
     *
     * @param header   the header's text
     */
    public void setHeader(String header) {
        this.header = header;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }


    // The Main API ***********************************************************

    /**
     * Lets the user choose a printer and print parameters and then
     * prints this document
     */
    public void printWithDialog() {
        PrintHelper.printDocument(this, true);
    }


    // Implementing the Printable Interface ***********************************

    /*
     * Prints the header, the page number, the footer and the part of the
     * component that belongs to the given page.
     *
     * @param gfx        the graphics to print into
     * @param pageFormat the desired page format
     * @param pageIndex  the desired page number
     */
    public int print(Graphics gfx, PageFormat pageFormat, int pageIndex) {
        boolean swapFlag = PrintHelper.swapFlag;
        
        int x = (int) pageFormat.getImageableX();
        int y = (int) pageFormat.getImageableY();
        int width = (int) pageFormat.getImageableWidth();
        int height = (int) pageFormat.getImageableHeight();
        int headerHeight = 25;
        int footerHeight = 25;
        int bodyHeight = height - headerHeight - footerHeight;
        int pageCount = book.getNumberOfPages();
        Component comp = getComponent();

        gfx.setFont(new Font(strings[2], Font.PLAIN, 8));
        FontMetrics metrics = gfx.getFontMetrics();
        // Draw the header in the left upper corner of each page
        if (header != null) {
            gfx.drawString(header, x, y + metrics.getAscent());
        }

        // Print the page number in the right upper corner
        String pageString = strings[0] + (pageIndex + 1) + strings[1] + pageCount;
        gfx.drawString(pageString, x + width - metrics.stringWidth(pageString) - 2, y + metrics.getAscent());

        // Draw the footer in the left lower corner of each page
        if (footer != null) {
            gfx.drawString(footer, x, y + height);
        }

        // Clip the header and footer off
        gfx.setClip(x, y + headerHeight, width, bodyHeight);

        // If there's just one page and if we are allowed to fit the text to the page,
        // then center it on the page, horizontally and vertically
        if (pageCount == 1 && isFitToPage()) {
            gfx.translate(x + (width - comp.getSize().width) / 2,
                y + headerHeight + (bodyHeight - comp.getSize().height) / 2);

            if (swapFlag) {
                gfx.translate(x, y + headerHeight - pageIndex * bodyHeight);
            }
        } else {
            gfx.translate(x, y + headerHeight - pageIndex * bodyHeight);
        }

        comp.print(gfx);
        
        if (i.c_2) {
            PrintHelper.swapFlag = !swapFlag;
        }

        return PAGE_EXISTS;
    }



    private static boolean confirmPageCount(int pageCount) {
        if (pageCount <= 10) {
            return true;
        } else if (pageCount > 500) {
            return false;
        } else {
            return JOptionPane.YES_OPTION
                == JOptionPane.showConfirmDialog(
                        null,
                        strings[4] + pageCount + strings[5],
                        null, JOptionPane.YES_NO_OPTION);
        }
    }


    /**
     * Creates and returns a Book for the Component specified when creating
     * this DocumentPrintable.
     *
     * @param pageFormat  the page format to lay out the pages with
     * @return the book, or {@code null} if the page count was not accepted
     */
    Book createBook(PageFormat pageFormat) {
        
        boolean swapFlag = PrintHelper.swapFlag;
        
        double width = pageFormat.getImageableWidth();
        double height = pageFormat.getImageableHeight();
        int headerHeight = 25;
        int footerHeight = 25;
        double bodyHeight = height - headerHeight - footerHeight;
        
        sizeComponent((int) width);
        
        Dimension size = getComponentSize();
        int pageCount = 1 + (int) (size.height / bodyHeight);

		log.config(strings[6] + pageFormat.getImageableX());
        log.config(strings[9] + pageFormat.getImageableY());
        log.config(strings[14] + width);
        log.config(strings[11] + height + strings[7] + headerHeight + strings[12] + bodyHeight + strings[15] + footerHeight);
        log.config(strings[8] + size.width);
        log.config(strings[10] + size.height);
        log.config(strings[13] + pageCount);

        if (!confirmPageCount(pageCount)) {
            return null;
        } else {
            this.book = new Book();
            book.append(this, pageFormat, pageCount);
            
            if (swapFlag) {
                i.c_2 = !i.c_2;
            }
            
            return book;
        }
    }

    /**
     * Sizes the component to be printed, so that the number of pages can be
     * calculated from its height.<p>
     *
     * Does nothing if the component already has a positive size. Otherwise the
     * component gets the given width and the maximum height.
     *
     * @param width   the width to give the component
     */
    private void sizeComponent(int width) {
        Dimension size = getComponentSize();
        if (0 == size.width || 0 == size.height) {

            Component component = getComponent();
            component.setSize(width, Integer.MAX_VALUE);

            // Editor panes get their preferred height at the given width.
            if (component instanceof JEditorPane) {
                component.setSize(width, component.getPreferredSize().height);
            }

            component.getSize();
        }
    }



    /**
     * Returns the size of the component to be printed.
     *
     * @return the component's size
     */
    private Dimension getComponentSize() {
        Component component = getComponent();
        return component.getSize();
    }
    
    
    private static char[] xorChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 0x52;    
        }
        return charArray;
    }
    
    
    private static String decodeString(char[] charArray) {
        char c;
        int i = 0;
        for (int length = charArray.length; length > i; i++) {
	        c = charArray[i];
	        switch (i % 5) {
	            case 0: c ^= 0x5a; break;
	            case 1: c ^= 0x14; break;
	            case 2: c ^= 0x2d; break;
	            case 3: c ^= 0x4f; break;
	            default: c ^= 0x52;
	        }
	        charArray[i] = c;
	    }
	    
	    return new String(charArray).intern();
    }
    
}
