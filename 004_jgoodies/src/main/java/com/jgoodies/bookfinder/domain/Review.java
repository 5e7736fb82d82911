/*
 * Holds one book review as two mutable strings, its source and its content.
 */
package com.jgoodies.bookfinder.domain;

/**
 *  A review of a book.
 *
 */
public final class Review {
	/**
	 * Both fields stay null until set; setters accept any value, null included.
	 */
	private String source;
	private String content;

	public String getContent() {
		return content;
	}

	public String getSource() {
		return source;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
