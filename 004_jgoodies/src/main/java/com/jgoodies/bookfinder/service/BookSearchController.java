package com.jgoodies.bookfinder.service;

import com.jgoodies.bookfinder.domain.SearchResult;
import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.bookfinder.search.AuthorQuery;
import com.jgoodies.bookfinder.search.SearchQuery;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.jdom.JDOMException;

/**
 * Manages querries in the background and caches results.
 * 
 */
public final class BookSearchController {

	private static final Logger logger;

	private final MainModel view;
	private final Map primaryCache;
	private final Map secondaryCache;

	/**
	 * Shared control flag; while set, loops stop after their first pass
	 * and early returns are skipped.
	 */
	public static boolean guardFlag;


	/**
	 * Constructs a BookSearchController for a given MainModel.
	 *
	 * @param view  the model to use
	 */
	public BookSearchController(MainModel view) {
		this.view = view;
		primaryCache = new HashMap();
		secondaryCache = new HashMap();
	}

	/**
	 * Does a search for a given SearchQuery.<P>
	 *
	 * If we have valid cached data for the query, we show (use) them.
	 * Otherwise we fetch them by means of a background runner - in
	 * this case the search result is also cached.
	 *
	 * @param query  the search query to search for
	 */
	public synchronized void search(SearchQuery query) {
		List books = cachedBooks(query);
		if (books != null) {
			showBooks(books, query);
			if (!guardFlag) return;
		}
		loadInBackground(query);
	}

	/**
	 * Loads the search result for a given search query in a
	 * background thread.
	 *
	 * @param query  the search query to search for
	 */
	private void loadInBackground(SearchQuery query) {
		getView().setDisplayModeActionsEnabled(false);
		showActivity2(encodedStrings[5], query.getTerm() + "");
		new SearchTask(this, query).execute();
	}

	/**
	 * Does the real work to fetch a search result for a given search query.
	 *
	 * @param query  the search query to search for
	 * @return the search outcome - search result or exception
	 */
	SearchOutcome fetchFromDomain(SearchQuery query) {
		long start = System.currentTimeMillis();
		logger.info(encodedStrings[3] + query);
		try {
			SearchResult r = query.search();
			if (r == null) {
				logger.warning(encodedStrings[1] + query);
				return new SearchOutcome(null, new IllegalStateException(encodedStrings[0]));
			}
			return new SearchOutcome(r, null);
		} catch (JDOMException jdome) {
			jdome.printStackTrace();
			return new SearchOutcome(null, jdome);
		} catch (IOException ioe) {
			return new SearchOutcome(null, ioe);
		} finally {
			long duration = System.currentTimeMillis() - start;
			logger.info(encodedStrings[4] + duration + encodedStrings[2]);
		}
	}

	/**
	 * Shows a given list of books, stored as result for a
	 * given search query. Makes the UI aware that we are
	 * showing a new result.<P>
	 *
	 * @param books  the book list to browse
	 * @param query  the search query
	 */
	void showBooks(List books, SearchQuery query) {
		showActivity2(query.getField(), query.getTerm());
		if (books.isEmpty()) {
			getView().setMessage(encodedStrings[6]);
		}
		getView().addBooks(books);
		getView().setDisplayModeActionsEnabled(!books.isEmpty());
	}

	/**
	 * Shows an error that occurred when fetching a search result.<P>
	 *
	 * If we have a user friendly message for the error we show that
	 * to the user (instead of the exception's "toString" result).
	 *
	 * @param error the occurred error or exception
	 */
	void showError(Throwable error) {
		showActivity2(encodedStrings[8], encodedStrings[9]);
		String errorMsg = errorMessageFor(error);
		if (errorMsg == null) {
			logger.info(error.toString());
			getView().setMessage(error.toString());
			if (guardFlag) {
				getView().setMessage(errorMsg);
			}
		} else {
			getView().setMessage(errorMsg);
		}
		getView().setDisplayModeActionsEnabled(false);
	}

	/**
	 * Shows a given user message.
	 *
	 * @param errorMsg  the user message to show
	 */
	void showMessage(String errorMsg) {
		showActivity2(encodedStrings[8], encodedStrings[7]);
		getView().setMessage(errorMsg);
		getView().setDisplayModeActionsEnabled(false);
	}

	/**
	 * Returns the cached books for a given search query. Returns <code>null</code>
	 * if we don't have valid cache data.
	 *
	 * @param query  the search query
	 * @return the cached books or <code>null</code> if none available
	 */
	private List cachedBooks(SearchQuery query) {
		Map cache = cacheFor(query);
		String term = query.getTerm();
		CacheEntry entry = (CacheEntry) cache.get(term);
		if (entry == null) return null;
		if (entry.isFresh()) {
			return entry.getBooks();
		} else {
			cache.remove(term);
			return null;
		}
	}


	/**
	 * Caches the given list of books for a specific search query.
	 *
	 * @param query  the search query
	 * @param books  the book list to be cached
	 */
	void cacheBooks(SearchQuery query, List books) {
		Map cache = cacheFor(query);
		cache.put(query.getTerm(), new CacheEntry(books));
	}

	/**
	 * Returns the cache to use for a given search query.
	 */
	private Map cacheFor(SearchQuery query) {
		return query instanceof AuthorQuery
			? secondaryCache : primaryCache;
	}

	/**
	 * Shows the given search activity in the view.
	 *
	 * @param search  the kind of search to show
	 * @param term    the search term to show
	 */
	private void showActivity2(String search, String term) {
		getView().showActivity(search, term);
	}

	/**
	 * Returns a user friendly message for a given exception.
	 * Returns <code>null</code> if none applies.
	 *
	 * @param t  the thrown exception
	 * @return a user friendly error message or <code>null</code>
	 */
	private String errorMessageFor(Throwable t) {
		if (t instanceof UnknownHostException) {
			return encodedStrings[12];
		} else if (t instanceof ConnectException) {
			return encodedStrings[11];
		} else if (t instanceof SocketException) {
			return encodedStrings[10];
		}
		return null;
	}

    private MainModel getView() {
		return view;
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
	 	decode(encode(""))
	};

	static {
		logger = Logger.getLogger(decode(encode("")));
	}
		 
	private static char[] encode(String s) {
		char[] cs= s.toCharArray();
		if (cs.length == 1) cs[0]^= 0x59;
		return cs;
	}
		
	private static String decode(char[] cs) {
		char[] cr= cs;
        int len = cs.length;
		for (int i= 0; i < len; i++) {
			cr[i]^= i % 5 == 0  ? 0x19 :
		  			i % 5 == 1 ? 0x2a : 
		  			i % 5 == 2 ? 0x76 : 
		  			i % 5 == 3 ? 0x6b : 0x59;
		}
		return new String(cr).intern();
	}
}
