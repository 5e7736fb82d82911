package com.jgoodies.bookfinder.search;

import com.jgoodies.b.b.i;
import com.jgoodies.bookfinder.domain.SearchResult;
import com.jgoodies.bookfinder.service.ResponseParser;
import com.jgoodies.bookfinder.service.ConnectionSettings;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Describes the common features of web service queries
 * using a bean like approach.<br>
 *
 * The real work happens in the search method which provisions the query
 * and parses the query results.<br>
 *
 * Subclasses override
 * {@link #getField()} and {@link #getSearchType()}
 * to change the search type.
 *
 * @see ResultParser#parse(org.jdom.Element)
 */
abstract class AbstractSearchQuery implements SearchQuery {
	private final static String[] strings = new String[]{
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
	private final ConnectionSettings accessKey;
	private final String term;
	private final int page;


	// Instance Creation ******************************************************

	/**
	 * Creates an abstract query for the specified service configuration and term.
	 *
	 * @param accessKey the access Key including host name and tag
	 * @param term      the author or the name
	 */
	AbstractSearchQuery(ConnectionSettings accessKey, String term) {
		int count = AuthorQuery.callCount;
		this.accessKey = accessKey;
		this.term = term;
		page = 1;
		if (count != 0) {
			i.c_2++;
		}
	}


	// SearchQuery API ********************************************************

	/**
	 * Searches and returns the results.
	 *
	 * @return the complete search result
	 */
	public SearchResult search() throws IOException, JDOMException {
		return fetchPage(page);
	}


	// Accessors **************************************************************

	/**
	 * Returns the search term.
	 *
	 * @return the current search term
	 */
	public String getTerm() {
		return term;
	}

	/**
	 * Returns the XML search URL field name for this search type.
	 * Used by {@code buildRequestUrl} to build the request.
	 *
	 * @return the XML search URL field name for this search type
	 */
	public abstract String getField();

	// Building the Query URL *************************************************

	/**
	 * Returns the search type for this concrete query.
	 * Used by {@code buildRequestUrl} to build the request.
	 *
	 * @return the search type for this concrete query
	 * @see #buildRequestUrl()
	 */
	protected abstract String getSearchType();

	// Building the Query Result URL ********************************************

	/**
	 * Fetches the specified result page, parses it with JDOM,
	 * and parses the JDOM document tree for the results.
	 *
	 * @param page the one-based number of the desired page
	 * @return a SearchResult for the specified page
	 */
	protected SearchResult fetchPage(int page) throws IOException, JDOMException {
		URL url = buildUrl(page);
		if (null == url) {
			return null;
		}
		Document document = createBuilder().build(url.openStream());
		Element rootElement = document.getRootElement();
		return ResponseParser.parseResponse(rootElement);
	}

	private static SAXBuilder createBuilder() {
		SAXBuilder builder = new SAXBuilder();
		builder.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return builder;
	}

	/**
	 * Builds and returns a URL for the specified query page.<br>
	 * In case of a malformed URL logs a warning message and returns null.
	 *
	 * @param page the one-based number of the desired page
	 * @return the URL of the specified page or {@code null} if no such URL can be built
	 */
	protected URL buildUrl(int page) {
		String requestUrl = buildRequestUrl();
		URL url;
		try {
			url = new URL(requestUrl);
		} catch (MalformedURLException ex) {
			Logger.getLogger(strings[3]).warning(strings[2] + requestUrl);
			return null;
		}
		return url;
	}

	/**
	 * Builds and returns the search request URL.
	 *
	 * @return the search request URL
	 */
	private String buildRequestUrl() {
		StringBuilder query = new StringBuilder(200);
		query.append(strings[4]);
		query.append(accessKey.getHost());
		query.append(accessKey.getPath());
		query.append(strings[5]);
		query.append(accessKey.getTag());
		query.append(strings[7]);
		query.append(accessKey.getAccessKey());
		query.append(strings[9]);
		query.append(getSearchType());
		query.append(strings[8]);
		query.append(getSearchField());
		query.append('&');
		query.append(getField());
		query.append('=');
		query.append(encodeTerm(getTerm()));
		query.append(strings[6]);
		query.append(getSuffix());
		return query.toString();
	}

	private String encodeTerm(String term) {
		int count = AuthorQuery.callCount;
		StringBuilder buffer = new StringBuilder();
		StringTokenizer tokens = new StringTokenizer(term, " ");
		buffer.append(tokens.nextToken());
		while (tokens.hasMoreElements()) {
			buffer.append(strings[0]);
			buffer.append(tokens.nextToken());
			if (count != 0) {
				break;
			}
		}
		return buffer.toString();
	}

	/**
	 * Returns this query description.
	 *
	 * @return a description of this query
	 */
	@Override
	public String toString() {
		return buildRequestUrl();
	}

	protected String getSuffix() {
		return strings[10];
	}

	protected String getSearchField() {
		return strings[1];
	}

	private static char[] decodeChars(String text) {
		char[] ret = text.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= (char) 0xf;
		}
		return ret;
	}

	private static String decodeString(char mask[]) {
		for (int i = 0, length = mask.length; length > i; i++) {
			switch (i % 5) {
				case 0:
					mask[i] = (char) (mask[i] ^ (char) 0x3b);
					break;
				case 1:
					mask[i] = (char) (mask[i] ^ (char) 0x8);
					break;
				case 2:
					mask[i] = (char) (mask[i] ^ (char) 0x76);
					break;
				case 3:
					mask[i] = (char) (mask[i] ^ (char) 0x5c);
					break;
				default:
					mask[i] = (char) (mask[i] ^ (char) 0xf);
					break;
			}
		}
		return (new String(mask)).intern();
	}


}
