/*
 * Pairs a search result with an error, and fetchFromDomain fills exactly one of them. The book and
 * message accessors read the result, so check hasError first; with only an error stored they throw
 * NullPointerException.
 */
package com.jgoodies.bookfinder.service;

import com.jgoodies.bookfinder.domain.SearchResult;

import java.util.List;

/**
 * Holds either a search result or the occurred error.
 * 
 */
final class SearchOutcome {

	private final SearchResult result;
	private final Throwable error;

	SearchOutcome(SearchResult r, Throwable t) {
		this.result = r;
		this.error  = t;
	}


	boolean hasError() {
	    return error != null;
	}

	boolean hasNoBooks() {
		return getBooks().size() == 0;
	}

	boolean hasErrorMsg() {
	    return getErrorMsg() != null;
	}

	List getBooks() {
	    return result.getBooks();
	}

	String getErrorMsg() {
		return result.getErrorMsg();
	}

	Throwable getError() {
		return error;
	}

}
