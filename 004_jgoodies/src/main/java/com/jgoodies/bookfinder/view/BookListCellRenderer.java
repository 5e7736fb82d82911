/*
 * Renders a book as a label with its cover icon, centered horizontally, above the author text. The
 * work is delegated to DefaultListCellRenderer for colors and font, after which the alignment,
 * border, icon and text are replaced. The preferred width is then widened to at least 220 pixels,
 * so wrapped list cells line up.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.domain.Book2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.ImageObserver;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Renders a centered image on top of the book's authors. 
 */
final class BookListCellRenderer extends DefaultListCellRenderer {

	/**
	 * Its 20-pixel bottom inset spaces the rows of a wrapped list.
	 */
	private static final Border cellBorder = new EmptyBorder(0, 0, 20, 0);

	private final ImageObserver imageObserver;


	// Instance Creation *****************************************************

	private BookListCellRenderer(ImageObserver imageObserver) {
		this.imageObserver = imageObserver;
	}


	// Rendering *************************************************************

	@Override
    public Component getListCellRendererComponent(JList list, Object value,int index,boolean isSelected,boolean cellHasFocus) {
		
		boolean b = MainFrame.debugFlag;
		
		// The superclass call sets the selection colors and a focus border; the border is replaced
		// just below, so focus does not change a cell's look.
		super.getListCellRendererComponent(list, value, index,
				isSelected, cellHasFocus);

		Book2 book = (Book2) value;

		setHorizontalTextPosition(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setVerticalAlignment(SwingConstants.BOTTOM);
		
		setBorder(cellBorder);

		// A missing small image URL gives a null base icon; otherwise the image is loaded and
		// shadowed, with selection passed to the shadow.
		Icon baseIcon = book.getSmallImageURL() == null 
			            ? null 
			            : IconFactory.withShadow(IconFactory.fromUrl(book.getSmallImageURL(), imageObserver),isSelected);
		Icon secondIcon = IconFactory.centered(baseIcon, 50, 70);
		setIcon(secondIcon);
		setText(book.getAuthorsEtAl());
		
		// This clears the fixed size from the previous cell first, so getPreferredSize measures
		// this book's own icon and text.
		this.setPreferredSize(null);
		Dimension dim = getPreferredSize();
		// Example: a natural size of 180 by 100 becomes 220 by 100, while a width of 260 stays
		// unchanged.
		this.setPreferredSize(new Dimension(Math.max(220, dim.width),dim.height));
		
		if(b) com.jgoodies.b.b.i.c_2++;
		
		return this;
		
	}

	/**
	 * The only constructor reachable from outside this class; callers pass null for the tag.
	 */
	BookListCellRenderer(ImageObserver imageObserver, ConstructorTag2 tag) {
		this(imageObserver);
	}

}
