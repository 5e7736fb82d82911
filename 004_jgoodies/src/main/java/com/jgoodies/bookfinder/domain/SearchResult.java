package com.jgoodies.bookfinder.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the books found by a search together with the totals
 * and an optional error message.
 *
 */
public final class SearchResult {
	private final List books = new ArrayList(10);
	private String errorMsg;
	private long totalResults;
	private int totalPages;

	public List getBooks() {
		return books;
	}

	public void addBook(Book2 book2) {
		getBooks().add(book2);
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	public long getTotalResults() {
		return totalResults;
	}
	public long getTotalPages() {
		return totalPages;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setTotalResults(long totalResults) {
		this.totalResults = totalResults;
	}
	public void setTotalPages(long pages) {
		this.totalPages = (int) pages;
	}
}
