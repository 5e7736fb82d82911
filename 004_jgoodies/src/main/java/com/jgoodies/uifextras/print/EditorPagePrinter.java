package com.jgoodies.uifextras.print;

import com.jgoodies.common.base.BaseController;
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

/**
 * Paginates a longer component over a printed book. Supports
 * {@link #setHeader(String) page headers} and page numbers.<p>
 * 
 * Strategy. To print a component:
 * <ul>
 * <li>Resize component to the width of a page.</li>
 * <li>Report components height.</li>
 * <li>Compute number of pages based on the pages's width and height.</li>
 * <li>Add headers and page numbers by drawing them directly on a graphics.</li>
 * </ul>
 */
public final class EditorPagePrinter implements Printable {

	// Instance Fields ********************************************************

	/**
	 * Refers to the logger.
	 */
	private static Logger log;

	static {
		log = Logger.getLogger(decode(toChars("")));
	}

	private final Component component;

	private final boolean centered;

	/**
	 * Holds the page header.
	 */
	private String header;

	/**
	 * Holds the page footer.
	 */
	private String footer;

	/**
	 * Holds the book's title.
	 */
	private String title;

	/**
	 * Private reference to the book on which the component will be laid out,
	 * i.e. paginated.
	 */
	private Book book;

	/**
	 * Height reserved for the page header.
	 */
	private static final int PAGE_HEADER_HEIGHT = 25;

	/**
	 * Height reserved for the page footer.
	 */
	private static final int PAGE_FOOTER_HEIGHT = 25;

	// Fake-String Resources

	private static final String[] strings = { decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")) };

	// Instance Creation ******************************************************

	/**
	 * Constructs an EditorPagePrinter for a given component. The boolean flag
	 * indicates whether the component shall be centered on a one-paged book or
	 * displayed from the top.
	 * 
	 * @param header
	 *            the page header
	 * @param component
	 *            the component to be printed
	 * @param centered
	 *            true iff centered horizontally and vertically
	 */
	public EditorPagePrinter(String header, Component component,
			boolean centered) {
		this.component = component;
		this.centered = centered;
		setHeader(header);
	}

	/**
	 * Creates and returns a page printer from the given URL. The URL
	 * must not be <code>null</code> and should address an HTML file. The
	 * contents of the URL is loaded into a new editor pane. The file name
	 * is used as page header and title.
	 * 
	 * @param url
	 *            addresses the HTML file to print
	 * @return a page printer for the given HTML URL
	 * @throws NullPointerException
	 *             if the given URL is <code>null</code>
	 * @see #setTitle(String)
	 */
	public static EditorPagePrinter fromUrl(URL url) {
		JEditorPane html = ComponentFactory.createEditorPane(false, false);

		// Tries to load the pane's payload from the URL.
		try {
			html.setPage(url);
		} catch (IOException e) {
			log.log(Level.WARNING, strings[0] + url, e);
		}

		// Extract the file name used as page header and title.
		String file = url.getFile();
		int lastSlash = file.lastIndexOf('/');
		String footer = -1 == lastSlash ? file : file.substring(lastSlash + 1);

		EditorPagePrinter printer = new EditorPagePrinter(footer, html, false);
		printer.setTitle(footer);
		return printer;
	}

	// Accessors **************************************************************

	/**
	 * Returns the <code>centered</code> flag.
	 * 
	 * @return <code>true</code> iff pages with only one page of content are
	 *         centered
	 */
	public boolean isCentered() {
		return centered;
	}

	/**
	 * Returns the <code>component</code> to be paginated.
	 * 
	 * @return the named component
	 */
	public Component getComponent() {
		return component;
	}

	/**
	 * Sets the <code>string</code> as page header text used on each page.
	 * 
	 * @param header
	 *            the page header
	 */
	public void setHeader(String header) {
		this.header = header;
	}

	/**
	 * Returns the title used when printing the pages.
	 * 
	 * @return the title to be used in the print job
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the title used when printing the pages.
	 * 
	 * @param title
	 *            the title to be used in the print job
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	// Printing Support *******************************************************

	/**
	 * Paginates the component to the current page format and prints it
	 * after showing the print dialog.
	 */
	public void printWithDialog() {
		PrintSupport.printPages(this, true);
	}

	// Printable Implementation ***********************************************

	/**
	 * Prints the page with the given index. Draws the page header, the page
	 * number and the page footer, then prints the part of the component that
	 * belongs to this page.
	 * 
	 * @param g
	 *            the graphics to print on
	 * @param pf
	 *            defines how the paper is printed on
	 * @param pageIndex
	 *            refers to the paper's page
	 * @return always <code>PAGE_EXISTS</code>
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		int count = PrintSupport.printCount;
		// Get the print area's bounds used later to render the page
		// header and footer.
		int x = (int) pf.getImageableX();
		int y = (int) pf.getImageableY();
		int width = (int) pf.getImageableWidth();
		int height = (int) pf.getImageableHeight();

		// The same computation is used in paginate.
		int pageHeight = height - PAGE_HEADER_HEIGHT - PAGE_FOOTER_HEIGHT;
		int pages = book.getNumberOfPages();
		Component p = getComponent();

		// Draw the header text and the page number at the top of the page.
		g.setFont(new Font(strings[11], 0, 8));
		FontMetrics metrics = g.getFontMetrics();
		if (header != null)
			g.drawString(header, x, y + metrics.getAscent());
		String text = strings[12] + (pageIndex + 1) + strings[13]
				+ pages;
		g.drawString(text, x + width - (metrics.stringWidth(text) + 2), y
				+ metrics.getAscent());
		if (footer != null)
			g.drawString(footer, x, y + height);

		// Set the clip to the component.
		y = y + PAGE_HEADER_HEIGHT;
		height = pageHeight;
		g.setClip(x, y, width, height);

		// Center pages that have only one page like abstract, title page.
		// Don't center if this is a page for a components many pages.
		if (pages == 1 && isCentered()) {
			g.translate(x + (width - p.getSize().width) / 2, y
					+ (height - p.getSize().height) / 2);
			if (count != 0) {
				g.translate(x, y - pageIndex * height);
			}
		} else
			g.translate(x, y - pageIndex * height);
		p.print(g);
		if (BaseController.counter != 0) {
			count++;
			PrintSupport.printCount = count;
		}
		return PAGE_EXISTS;
	}

	/**
	 * Checks and returns whether printing the given number of pages should be
	 * proceeded or rather denied. Up to 10 pages are always accepted, more
	 * than 500 pages are always denied, otherwise the user is asked.
	 * 
	 * @param pages
	 *            the intended number of physical pages to print
	 * @return true iff to print the requested number of pages
	 */
	private static boolean confirmPageCount(int pages) {
		if (pages <= 10)
			return true;
		if (pages > 500)
			return false;
		int choice = JOptionPane.showConfirmDialog(null, strings[15] + pages + strings[14],
				null, JOptionPane.YES_NO_OPTION);
		return JOptionPane.YES_OPTION == choice;
	}

	/**
	 * Paginates the component to the given format.
	 * 
	 * @param format
	 *            used to paginate
	 * @return the page-formatted book, or <code>null</code> if the number of
	 *         pages has not been confirmed
	 */
	Book paginate(PageFormat format) {
		int count = PrintSupport.printCount;
		// Compute the page count from the component's height.
		double pageWidth = format.getImageableWidth();
		double pageHeight = format.getImageableHeight();
		double bodyHeight = pageHeight - PAGE_HEADER_HEIGHT - PAGE_FOOTER_HEIGHT;
		resizeToWidth((int) pageWidth);
		Dimension compSize = getComponentSize();
		int pageCount = ((int) (compSize.height / bodyHeight) + 1);

		// Report pageable's and component's dimensions to the log.
		log.config(strings[8] + format.getImageableX());
		log.config(strings[2] + format.getImageableY());
		log.config(strings[9] + pageWidth);
		log.config(strings[6] + pageHeight + strings[1] + PAGE_HEADER_HEIGHT
				+ strings[10] + bodyHeight + strings[3] + PAGE_FOOTER_HEIGHT);
		log.config(strings[7] + compSize.width);
		log.config(strings[5] + compSize.height);
		log.config(strings[4] + pageCount);

		// For multiple pages, confirm the number of pages if necessary.
		if (!confirmPageCount(pageCount))
			return null;

		// Create a new listed book with the number of pages calculated
		// from pageHeight and compSize.
		book = new Book();
		book.append(this, format, pageCount);
		Book book = this.book;
		if (count != 0) {
			BaseController.counter++;
		}
		return book;
	}

	/**
	 * Assures that the component has a size for the specified width. If the
	 * component has no size yet, sets its width to the given width and its
	 * height to the maximum integer; editor panes then get their preferred
	 * height for that width.
	 * 
	 * @param width
	 *            the width to be used
	 */
	private void resizeToWidth(int width) {
		Dimension dim = getComponentSize();
		if (0 != dim.width && 0 != dim.height)
			return;
		Component p = getComponent();
		p.setSize(width, Integer.MAX_VALUE);
		// Editor panes use their preferred height for this width.
		if (p instanceof JEditorPane)
			p.setSize(width, p.getPreferredSize().height);
		dim = p.getSize();
	}

	/**
	 * Returns the component's dimension.
	 * 
	 * @return the named component's dimension.
	 */
	private Dimension getComponentSize() {
		return getComponent().getSize();
	}

	// Fake String Resources Internals
	// //////////////////////////////

	private static char[] toChars(String s) {
		char[] cbuf = s.toCharArray();
		if (cbuf.length == 1)
			cbuf[0] ^= 0x15;
		return cbuf;
	}

	private static String decode(char[] s) {
		int c, i, key;
		for (i = 0, c = s.length; i < c; i++) {
			switch (i % 5) {
			case 0:
				key = 66;
				break;
			case 1:
				key = 40;
				break;
			case 2:
				key = 89;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 21;
				break;
			}
			s[i] = (char) (s[i] ^ key);
		}
		return new String(s).intern();
	}
}
