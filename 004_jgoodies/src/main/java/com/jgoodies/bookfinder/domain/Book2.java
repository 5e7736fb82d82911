package com.jgoodies.bookfinder.domain;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Describes a book with attributes like ISBN, title, authors etc.
 *
 */
public final class Book2 {
	private String         isbn;
	private String         title;
	private List           authors = new LinkedList();
	private String         publicationDate;
	private String         publisher;
	private String         listPrice;
	private String         binding;
	private String         pages;
	private URL            smallImageURL;
	private URL            mediumImageURL;
	private List           reviews = new LinkedList();

	// Property accessors and modification methods  ********************

	public String getISBN() {
		return isbn;
	}

	public String getTitle() {
		return title;
	}

	public List  getAuthors() {
		return authors;
	}

	public String getPublicationDate() {
		return publicationDate;
	}

	public String getPublisher() {
		return publisher;
	}

	public URL getSmallImageURL() {
		return smallImageURL;
	}

	public URL getMediumImageURL() {
		return mediumImageURL;
	}

	public List getReviews() {
		return reviews;
	}

	public String getListPrice() {
		return listPrice;
	}

	public void setISBN(String isbn) {
		this.isbn = isbn;

	}
	public void setTitle(String title) {
		this.title = title;

	}
	public void setAuthors(List authors) {
		this.authors = authors;

	}
	public void setPublicationDate(String publicationDate) {
		this.publicationDate = publicationDate;

	}
	public void setSmallImageURL(String smallImageURL) {
		try {
			this.smallImageURL = new URL(smallImageURL);
		}
		catch (MalformedURLException ex) {
			// do nothing
		}

	}
	public void setMediumImageURL(String mediumImageURL) {
		try {
			this.mediumImageURL = new URL(mediumImageURL);
		}
		catch (MalformedURLException ex) {
			// do nothing
		}
	}
	public void setPublisher(String publisher) {
		this.publisher = publisher;

	}
	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;

	}
	public void setReviews(List reviews) {
		this.reviews = reviews == null ? new LinkedList() : reviews;

	}

	/**
	 * Returns a fixed text in place of an editorial review.
	 *
	 * @return String the fixed review text
	 */
	public String getEditorialReview() {
		return strings[0];
	}

	/**
	 * Returns this book's first author, followed by a suffix
	 * if the book has more than one author.
	 *
	 * @return String the first author with an optional suffix
	 */
	public String getAuthorsEtAl() {
		StringBuilder sb = new StringBuilder();
		if (getAuthors().size() > 0) {
			sb.append(getAuthors().get(0));
		}
		if (getAuthors().size() > 1) {
			sb.append(strings[2]);
		}
		return sb.toString();
	}

	/**
	 * Returns this book's author names joined by a separator.
	 *
	 * @return String the authors concatenated
	 */

	public String getConcatenatedAuthors() {
        final int initialChangeCount = changeCount;

		StringBuilder sb = new StringBuilder();
		Iterator it = getAuthors().iterator();
		if (it.hasNext()) {
			sb.append(it.next());
			// a non-zero counter stops after the second author
			do {
				if (!it.hasNext())
					break;
				sb.append(strings[1]);
				sb.append(it.next());
			} while (initialChangeCount == 0);
		}
		return sb.toString();
	}

	/**
	 * Returns if possible assigned to float the listPrice converted without
	 * the leading currency symbol. If it fails to convert, it returns -1.
	 *
	 * @return float the list price without leading symbol
	 */
	public float getPrice() {
	    if (listPrice == null) return -1;
		try {
			return Float.parseFloat(listPrice.substring(1));
		}
		catch (NumberFormatException ex) {
			return -1;
		}
	}

	public int getYear() {
	    if (publicationDate == null) return -1;
	    String yearStr = publicationDate.substring(
	            publicationDate.length() - 4);
	    try {
	        return Integer.parseInt(yearStr);
	    }
	    catch (NumberFormatException ex) {
	        return -1;
	    }
	}

    /**
     * @return Returns the binding.
     */
    public String getBinding() {
        return binding;
    }
    /**
     * @param binding The binding to set.
     */
    public void setBinding(String binding) {
        this.binding = binding;
    }

    /**
     * @return Returns the pages.
     */
    public String getPages() {
        return pages;
    }
    /**
     * @param pages The pages to set.
     */
    public void setPages(String pages) {
        this.pages = pages;
    }

	public static int changeCount;

	//****** Read Only Strings ------------------------
	private static final String[] strings = {
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
	};

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x33;
		return chars;
	}

	/** Reverses the masking of the string constants. */
	private static String unmask(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 79;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 40;
					break;
				default:
					key = 51;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

}
