package com.jgoodies.bookfinder.service;

import java.util.List;

/**
 * A simple container for search query results.
 * Associates a time stamp to them, which indicates
 * whether they are fresh or not.
 *
 */
final class CacheEntry {

	/**
	 * Defines the lifetime for a search reult - 1 hour.
	 */
	private static final long TIME_TO_LIVE = 1000 * 60 * 60;

	private final List books;
	private final long storedAt;


	/**
	 * Constructs a cache entry for a given list of books and
	 * associates the current system time a lifetime stamp.
	 * 
	 * @param books  the book to cache
	 */
	CacheEntry(List books) {
		this.books    = books;
		this.storedAt = System.currentTimeMillis();
	}


	/**
	 * Returns <code>true</code> if the query result - i.e. the list of books -
	 * stored in this cache entry is fresh enough to use, i.e. is still alive.
	 * 
	 * @return <code>true</code> if the query result is still alive
	 */
	boolean isFresh() {
		return System.currentTimeMillis() - storedAt < TIME_TO_LIVE;
	}

	List getBooks() {
		return books;
	}

}
