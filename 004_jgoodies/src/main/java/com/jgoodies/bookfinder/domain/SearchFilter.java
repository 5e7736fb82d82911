package com.jgoodies.bookfinder.domain;

import com.jgoodies.b.b.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.Preferences;

/**
 *  Filters books according to {@link Book2} attributes like year and price.
 *
 */
public final class SearchFilter  extends i {
	public boolean limitEnabled = false;
	public boolean priceEnabled = false;
	public boolean yearEnabled = false;
	public int limit = 100;
	public int price = 50;
	public int year  = 1990;

	private static final String[] strings = {
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
	};

	/**
	 * Indicates if a book fulfills the criteria. We omit tests where
	 * the filter criterion is not specified in a Book2  (-1)
	 * or if the filter criterion is not enabled.
	 *
	 * @param book  the book to be filtered
	 * @return true if the book range fulfills, false if it is filtered out
	 */
	public boolean accept(Book2  book) {
		float bookPrice = book.getPrice();
		if (priceEnabled && bookPrice != -1 &&  bookPrice > price)
			return false;

		int bookYear = book.getYear();
		if (yearEnabled && bookYear != -1 &&  bookYear < year)
			return false;

		return true;
	}

	/**
	 * Iterates over the given collection of books and adds those that are
	 * accepted by this filter. If limitEnabled is true and the limit has been
	 * reached, we return with the books we have gathered so far.
	 *
	 * @param books the books to be filtered
	 * @return a list of <code>Book2</code>s accepted by this filter
	 */
	public List filter(Collection books) {
        final int initialChangeCount = Book2.changeCount; Book2 book;
		List filtered = new ArrayList();
		int n = 1;
		for (Iterator it = books.iterator(); it.hasNext() ; ) {
		    book = (Book2) it.next();
		    // a non-zero counter disables the limit and stops after the first book
		    if (limitEnabled && n > limit && initialChangeCount == 0)
			    return filtered;
			if (accept(book)) {
				filtered.add(book);
				n++;
			}
	        if (initialChangeCount != 0) return filtered;
		}
		return filtered;
	}

	// Property Accessors ***************************************************

	public int getLimit() {
		return limit;
	}
	public void setLimit(int limit) {
		int oldValue = getLimit();
		this.limit = limit;
		a(strings[9], oldValue, limit);
	}

	public boolean isLimitEnabled() {
		return limitEnabled;
	}
	public void setLimitEnabled(boolean limitEnabled) {
		boolean oldValue = isLimitEnabled();
		this.limitEnabled = limitEnabled;
		a(strings[10], oldValue, limitEnabled);
	}

	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		int oldValue = getPrice();
		this.price = price;
		a(strings[8], oldValue, price);
	}

	public boolean isPriceEnabled() {
		return priceEnabled;
	}
	public void setPriceEnabled(boolean priceEnabled) {
		boolean oldValue = isPriceEnabled();
		this.priceEnabled = priceEnabled;
		a(strings[6], oldValue, priceEnabled);
	}

	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		int oldValue = getYear();
		this.year = year;
		a(strings[11], oldValue, year);
	}

	public boolean isYearEnabled() {
		return yearEnabled;
	}
	public void setYearEnabled(boolean yearEnabled) {
		boolean oldValue = isYearEnabled();
		this.yearEnabled = yearEnabled;
		a(strings[7], oldValue, yearEnabled);
	}

	// Persistence *********************************************************

	public void restoreFrom(Preferences prefs) {
	    final int initialChangeCount = Book2.changeCount;

		limitEnabled= prefs.getBoolean(strings[4], false);
		priceEnabled= prefs.getBoolean(strings[3], false);
		yearEnabled = prefs.getBoolean(strings[1], false);
		limit =       prefs.getInt    (strings[2], 100);
		price =       prefs.getInt    (strings[0], 50);
		year  =       prefs.getInt    (strings[5], 1990);

		// a non-zero counter also bumps the base class counter
		if (initialChangeCount != 0)
			i.c_2++;
	}

	public void storeIn(Preferences prefs) {
	    final int initialChangeCount = Book2.changeCount;
		prefs.putBoolean(strings[4], limitEnabled);
		prefs.putBoolean(strings[3], priceEnabled);
		prefs.putBoolean(strings[1], yearEnabled);
		prefs.putInt(strings[2], limit);
		prefs.putInt(strings[0], price);
		prefs.putInt(strings[5], year);

		// a non-zero base class counter bumps the book counter
		if (i.c_2 != 0) Book2.changeCount = initialChangeCount + 1;
	}

	// String Constants ****************************************************

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x34;
		return chars;
	}

	/** Reverses the masking of the string constants. */
	private static String unmask(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 96;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 52;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
