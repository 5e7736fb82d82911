package com.jgoodies.bookfinder.search;

import com.jgoodies.bookfinder.domain.SearchResult;

import java.io.IOException;

import org.jdom.JDOMException;

/**
 * Describes the interface of search queries that are able to search
 * a result for a user specified term.
 */
public interface SearchQuery {

    /**
     * Searches and returns all search results.
     */
    SearchResult search() throws IOException, JDOMException;


    /**
     * Returns the XML URL field name for this search type.
     *
     * @return the XML URL field name for this search type
     */
    String getField();


    // Accessors **************************************************************

    /**
     * Returns the search term.
     *
     * @return the current search term
     */
    String getTerm();

}
