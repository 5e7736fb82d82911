/*
 * Renders each Book as a card with a cover image beside title, author and price labels. One panel
 * instance is reused for every cell: each call to getListCellRendererComponent resets colors,
 * icon, texts and border from the current book and selection state, so nothing carries over from
 * the previously painted cell. Layout specs, initial label texts, the focus-border key and the one
 * property name whose change events are passed on all come from the static keys array. Property
 * change firing is suppressed except for that single name. Outside the class, instances come only
 * from the constructor that takes a ConstructorTag3.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.domain.Book2;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.ImageObserver;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Renders a card representation of a Book. 
 */
final class BookCardRenderer extends JPanel implements ListCellRenderer {

	/**
	 * Applied to cells without focus; focused cells get the border looked up in UIManager.
	 */
	private static final Border cellBorder = new EmptyBorder(1, 1, 1, 1);

	private final JLabel     imageLabel;
	private final JLabel     titleLabel;
	private final JLabel     authorLabel;
	private final JLabel     priceLabel;

	/**
	 * Passed to IconFactory.fromUrl with each book's small image URL.
	 */
	private final ImageObserver imageObserver;

	/**
	 * Indexes 0 and 1 feed the layout, 2 is the UIManager focus-border key, 3 to 5 are initial
	 * label texts, and 6 is the only property name forwarded by firePropertyChange.
	 */
	private final static String[] keys= {
	    decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

	// Instance Creation *****************************************************

	private BookCardRenderer(ImageObserver imageObserver) {
		// Starts with no layout manager; layoutComponents then hands this panel to the builder
		// that places the labels.
		super(null);
		this.imageObserver = imageObserver;
		imageLabel  = new JLabel();
		titleLabel  = com.jgoodies.uifextras.components.ComponentFactory.createLabel(keys[3]);
		authorLabel = new JLabel(keys[4]);
		priceLabel  = com.jgoodies.uifextras.components.ComponentFactory.createLabel(keys[5]);
		layoutComponents();
	}
	
	private void layoutComponents() {
		imageLabel.setHorizontalTextPosition(JLabel.CENTER);
		com.jgoodies.c.c.h rows = new com.jgoodies.c.c.h(
				keys[0],
				keys[1]);
		com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(rows, this);
		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
		builder.a(imageLabel,  cc.a(1, 1, 1, 5));
		builder.a(titleLabel,  cc.a(3, 2));
		builder.a(authorLabel, cc.a(3, 3));
		builder.a(priceLabel,  cc.a(3, 4));
	}
	
	// Rendering *************************************************************

	public Component getListCellRendererComponent(JList list, Object value,int index,boolean isSelected, boolean cellHasFocus) {
		
		// The flag is read once at the start of the call, so the selected-color branch below uses
		// this snapshot.
		boolean b = MainFrame.debugFlag;
		
		Color fg;
		// When debugFlag is set, selected cells fall back to the list's normal background and
		// foreground.
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			fg = list.getSelectionForeground();
			if (b) {
				setBackground(list.getBackground());
				fg = list.getForeground();
			}
		} else {
			setBackground(list.getBackground());
			fg = list.getForeground();
		}
		titleLabel.setForeground(fg);
		authorLabel.setForeground(fg);
		priceLabel.setForeground(fg);
		
		// The list's elements must be Book2 instances, or this cast throws ClassCastException.
		Book2 book = (Book2) value;
		
		// Books without a small image URL give a null base icon, which is still passed to centered
		// with the 50 by 70 size.
		Icon baseIcon = book.getSmallImageURL() == null 
        ? null 
	    : IconFactory.withShadow(IconFactory.fromUrl(book.getSmallImageURL(), imageObserver), isSelected);
		Icon iconOfSize = IconFactory.centered(baseIcon, 50, 70);
		imageLabel.setIcon(iconOfSize);
		titleLabel .setText(book.getTitle());
		authorLabel.setText(book.getAuthorsEtAl());
		priceLabel .setText(book.getListPrice());
		
		// Focused cells get the UIManager border under keys[2]; all other cells get the one-pixel
		// empty border.
		Border     border = cellHasFocus ? UIManager.getBorder(keys[2])
                : cellBorder;
		setBorder(border);

		if (com.jgoodies.b.b.i.c_2 != 0) MainFrame.debugFlag = !b;
		
		return this;
	}

	/**
	 * Fires only for a single property; the primitive variants fire nothing.
	 */
    @Override
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // The names are compared by reference. keys[6] is interned, so an equal string literal
        // matches, but an equal string built at runtime does not.
        if (propertyName == keys[6]) {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    /**
     * This and the remaining primitive-valued overloads have empty bodies, so the renderer never
     * fires events for those values.
     */
    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {
    }

    public void firePropertyChange(String propertyName, char oldValue, char newValue) {
    }

    public void firePropertyChange(String propertyName, short oldValue, short newValue) {
    }
    
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
    }

    public void firePropertyChange(String propertyName, long oldValue, long newValue) {
    }

    public void firePropertyChange(String propertyName, float oldValue, float newValue) {
    }

    public void firePropertyChange(String propertyName, double oldValue, double newValue) {
    }

    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
    }

    /**
     * Callers such as BookCardListBuilder pass null for the tag; only its type matters for
     * choosing this constructor.
     */
    BookCardRenderer(ImageObserver imageObserver, ConstructorTag3 tag) {
        this(imageObserver);
    }
    
    private static char[] decodeChars(String s) {
        char[] data = s.toCharArray();
        // Only a one-char string is changed here, by XOR with 0x69; longer or empty input is
        // returned as it is.
        boolean b = (data.length == 1); if (b) data[0] ^= b ? 0x69 : 0;                  
        return data;
   }
   
   
    private static String decodeString(char[] data0) {
        char[] data = data0;
        // Position i is XORed with one of five constants cycling by i % 5; the result is interned,
        // which the reference compare in firePropertyChange depends on.
        for (int i = 0, n = data.length; i < n; i++) {
            switch (i % 5) {
                case 0 : data[i] ^= 0x51; break; 
                case 1 : data[i] ^= 0x08; break; 
                case 2 : data[i] ^= 0x7a; break; 
                case 3 : data[i] ^= 0x42; break; 
                default: data[i] ^= 0x69; 
            }
        }
        String s = new String(data);
        return s.intern();
    }
	
}
