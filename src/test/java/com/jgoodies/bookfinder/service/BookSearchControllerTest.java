/*
 * Runs fetchFromDomain against stub queries and checks how each query's result or thrown
 * IOException becomes a SearchOutcome. Books pass through unchanged, and a thrown exception is
 * kept as the outcome's error. A missing result also counts as an error, and a result carrying an
 * error message is flagged.
 */
package com.jgoodies.bookfinder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ConnectException;

import org.junit.Test;

import com.jgoodies.bookfinder.domain.Book2;
import com.jgoodies.bookfinder.domain.SearchResult;
import com.jgoodies.bookfinder.search.SearchQuery;

/**
 * The background half of a search: the query's result or its failure.
 * The cache and the views need a MainModel, which does not load here
 * (UISettingsModel reads EnvironmentInfo, whose system property names are hidden).
 */
public class BookSearchControllerTest {

    /**
     * The stub's search throws the given error when it is non-null, and otherwise returns the
     * given result. Field and term stay null.
     */
    private static SearchQuery query(final SearchResult result, final IOException error) {
        return new SearchQuery() {
            public SearchResult search() throws IOException {
                if (error != null) throw error;
                return result;
            }
            public String getField() { return null; }
            public String getTerm() { return null; }
        };
    }

    @Test
    public void aSearchHandsBackTheQueryResultOrTheErrorItFailedWith() {
        // The controller is built with null, and fetchFromDomain still runs for every case below.
        BookSearchController controller = new BookSearchController(null);
        SearchResult result = new SearchResult();
        result.addBook(new Book2());
        SearchOutcome found = controller.fetchFromDomain(query(result, null));
        assertFalse(found.hasError());
        assertEquals(result.getBooks(), found.getBooks());

        IOException down = new ConnectException();
        assertSame(down, controller.fetchFromDomain(query(null, down)).getError());
        // A query that returns no result and throws nothing still gives an outcome whose hasError
        // is true.
        assertTrue(controller.fetchFromDomain(query(null, null)).hasError());

        // An error message set on a result that is returned normally is reported through
        // hasErrorMsg.
        SearchResult refused = new SearchResult();
        refused.setErrorMsg("refused");
        assertTrue(controller.fetchFromDomain(query(refused, null)).hasErrorMsg());
    }
}
