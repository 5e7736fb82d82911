package com.jgoodies.bookfinder.search;

import com.jgoodies.b.b.i;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;

import java.net.URL;

/**
 * A special keyword query that bypasses the search and simply
 * returns a URL, read from the resources, that points to a result XML file.
 */
public final class SimulatedKeywordQuery extends AbstractSearchQuery {

	private static final ResourceLocator logger = Application.getResourceMap(SimulatedKeywordQuery.class);
	private static final String[] strings = new String[]{
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
	private static SimulatedKeywordQuery INSTANCE;
	private final String keyword;
	private final URL url;


	// Factory Method *********************************************************

	public static SearchQuery getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SimulatedKeywordQuery(strings[3], strings[4], logger.getUrl(strings[2]));
		}
		return INSTANCE;
	}


	// Instance Creation ******************************************************

	private SimulatedKeywordQuery(String keyword, String name, URL url) {
		super(null, name);
		this.keyword = keyword;
		this.url = url;
	}


	// SearchQuery API ********************************************************

	/**
	 * Returns the XML URL field name for this search type.
	 *
	 * @return the XML URL field name for this search type
	 */
	@Override
	public String getField() {
		return keyword;
	}


	// AbstractSearchQuery API ************************************************

	@Override
	protected String getSearchType() {
		return strings[5];
	}

	@Override
	protected URL buildUrl(int page) {
		return url;
	}


	@Override
	public String toString() {
		int count = AuthorQuery.callCount;
		String strReturn = strings[0] + keyword + strings[1] + getTerm();
		if (i.c_2 != 0) {
			count++;
			AuthorQuery.callCount = count;
		}
		return strReturn;
	}

	private static String decodeString(char mask[]) {
		for (int i = 0, length = mask.length; length > i; i++) {
			switch (i % 5) {
				case 0:
					mask[i] = (char) (mask[i] ^ (char) 0x4b);
					break;
				case 1:
					mask[i] = (char) (mask[i] ^ (char) 0x55);
					break;
				case 2:
					mask[i] = (char) (mask[i] ^ (char) 0x23);
					break;
				case 3:
					mask[i] = (char) (mask[i] ^ (char) 0x1a);
					break;
				default:
					mask[i] = (char) (mask[i] ^ (char) 0x6a);
					break;
			}
		}
		return (new String(mask)).intern();
	}

	private static char[] decodeChars(String text) {
		char[] ret = text.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= (char) 0x6a;
		}
		return ret;
	}

}
