/*
 * Turns the root element of a web service XML response into a SearchResult. parseResponse walks
 * the root's children, hands the results element to parseResults, and copies an error element's
 * text into the result's error message. parseResults reads the two counts and builds a Book2 for
 * each item element through parseBook, which fills in the image URLs, details and reviews. The
 * root's namespace goes into the static namespace field and every child lookup uses it, so
 * parseResponse must run first, and parses running at the same time share that field.
 */
package com.jgoodies.bookfinder.service;

import com.jgoodies.b.b.i;
import com.jgoodies.bookfinder.domain.Book2;
import com.jgoodies.bookfinder.domain.Review;
import com.jgoodies.bookfinder.domain.SearchResult;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Knows how to parse book information from
 * web service responses.
 *
 */
public final class ResponseParser {

	/**
	 * Stays at whatever the last parseResponse stored, so calling parseResults directly depends on
	 * an earlier parse.
	 */
	private static Namespace namespace;


	public static SearchResult parseResponse(Element xmlRoot) {
		// The flag is read once at entry. While it is set, the loop stops after the first child.
		boolean guard = BookSearchController.guardFlag;
		namespace = xmlRoot.getNamespace();
		SearchResult result = new SearchResult();
		for (Iterator it = xmlRoot.getChildren().iterator(); it.hasNext(); ) {
			Element subElement = (Element) it.next();
			String xmlTag = subElement.getName();
			if (xmlTag.equals(encodedStrings[10])) {
				parseResults(result, subElement);
				// With the flag clear, the results element moves straight on to the next child, so
				// it is never also tested as the error element.
				if (!guard) continue;
			}
			if (xmlTag.equals(encodedStrings[11])) {
				result.setErrorMsg(subElement.getText());
			}
			if (guard) break;
		}
		return result;
	}

	public static void parseResults(SearchResult result, Element resultsNode) {
		boolean guard = BookSearchController.guardFlag;
		result.setTotalResults(parseCount(resultsNode.getChild(encodedStrings[12], namespace)));
		result.setTotalPages  (parseCount(resultsNode.getChild(encodedStrings[14], namespace)));
		for (Iterator it = resultsNode.getChildren().iterator(); it.hasNext(); ) {
			Element subElement = (Element) it.next();
			String xmlTag = subElement.getName();
			if (xmlTag.equals(encodedStrings[13])) {
				result.addBook(parseBook(subElement));
			}
			if (guard) break;
		}
		// When i.c_2 is nonzero, the shared flag is set to the opposite of the value read at
		// entry. This changes how later loops here and in other classes behave.
		if (i.c_2 != 0) BookSearchController.guardFlag = !guard;
	}

	/**
	 * Only NumberFormatException is caught. For example, "25" gives 25 and "abc" gives -1, but a
	 * missing element (null) throws NullPointerException.
	 */
	private static long parseCount(Element elm) {
		long l = -1;
		try {
			l = Integer.parseInt(elm.getText());
		} catch (NumberFormatException nfe) {
			l = -1;
		}
		return l;
	}

	private static Book2 parseBook(Element detailsNode) {
		Book2 book = new Book2();
		// parseBookDetails sets the ISBN again, so the value from the details child replaces this
		// one.
		book.setISBN(detailsNode.getChildText(encodedStrings[18], namespace));
		book.setSmallImageURL (getImageUrl(detailsNode, encodedStrings[21]));
		book.setMediumImageURL(getImageUrl(detailsNode, encodedStrings[20]));
		// parseBookDetails uses its argument without a null check, so every item needs the details
		// child. The reviews child may be missing because parseReviews returns early on null.
		parseBookDetails(book, detailsNode.getChild(encodedStrings[19], namespace));
		parseReviews(book, detailsNode.getChild(encodedStrings[17], namespace));
		return book;
	}

	private static void parseBookDetails(Book2 book, Element detailsNode) {
		book.setTitle(detailsNode.getChildText(encodedStrings[7], namespace));
		book.setAuthors(getTexts(detailsNode.getChildren(encodedStrings[9], namespace)));
		Element prices = detailsNode.getChild(encodedStrings[2], namespace);
		// The price child is optional. When it is missing, the list price is left unset.
		if (prices != null) {
			book.setListPrice(prices.getChildText(encodedStrings[8], namespace));
		}
		book.setBinding    (detailsNode.getChildText(encodedStrings[4], namespace));
		book.setPages      (detailsNode.getChildText(encodedStrings[6], namespace));
		book.setPublisher  (detailsNode.getChildText(encodedStrings[5], namespace));
		book.setPublicationDate(detailsNode.getChildText(encodedStrings[1], namespace));
		book.setISBN       (detailsNode.getChildText(encodedStrings[3], namespace));
	}

	/**
	 * Returns null when the image child is missing. Otherwise it returns the text of its URL
	 * child, which JDOM's getChildText also gives as null when that child is missing.
	 */
	private static String getImageUrl(Element detailsNode, String childName) {
		Element imgElement = detailsNode.getChild(childName, namespace);
		return imgElement == null
			? null
			: imgElement.getChildText(encodedStrings[0], namespace);
	}

    /**
     * Keeps the element order, so two author elements give a two-item list, and an empty input
     * gives an empty list.
     */
    private static List getTexts(List subElements) {
    	boolean guard = BookSearchController.guardFlag;
    	List items = new LinkedList();
    	for (Iterator it = subElements.iterator(); it.hasNext(); ) {
    		Element subElement = (Element) it.next();
    		items.add(subElement.getText());
    		if (guard) break;
    	}
    	return items;
    }

    private static void parseReviews(Book2 book, Element reviewsNode) {
		boolean guard = BookSearchController.guardFlag;
		// A missing reviews element leaves the book's reviews unset, while a reviews element with
		// no review children gives an empty list.
		if (reviewsNode == null) return;
  		List reviews = new LinkedList();
		for (Iterator it = reviewsNode.getChildren(encodedStrings[22], namespace).iterator(); it.hasNext(); ) {
			Element review = (Element) it.next();
			reviews.add(parseReview(review));
			if (guard) break;
		}
        book.setReviews(reviews);
    }

    private static Review parseReview(Element reviewNode) {
		Review review = new Review();
		review.setSource (reviewNode.getChildText(encodedStrings[15], namespace));
		review.setContent(reviewNode.getChildText(encodedStrings[16], namespace));
		return review;
    }



	// ======================= String Deobfuscation ======================================
	private static final String[] encodedStrings = {
		decode(encode("")), 
		decode(encode("")),
	 	decode(encode("")), 
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode(""))
	};
	 
	private static char[] encode(String s) {
		char[] cs= s.toCharArray();
		if (cs.length == 1) cs[0]^= 0x1d;
		return cs;
	}
		
	private static String decode(char[] cs) {
		char[] cr= cs;
        int len = cs.length;
		for (int i= 0; i < len; i++) {
			cr[i]^= i % 5 == 0  ? 0x75 :
	        		i % 5 == 1 ? 0x33 : 
	        		i % 5 == 2 ? 0x06 : 
	        		i % 5 == 3 ? 0x11 : 0x1d;
		}
		return new String(cr).intern();
	}
	
}
