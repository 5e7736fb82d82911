/*
 * Checks SearchFilter. With nothing enabled it keeps every book; enabled checks drop books by
 * price, year or count, and books without a price or date are kept.
 */
package com.jgoodies.bookfinder.domain;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchFilterTest {

    /**
     * Builds a book with only a list price and a publication date set; either value may be null.
     */
    private static Book2 book(String listPrice, String publicationDate) {
        Book2 book = new Book2();
        book.setListPrice(listPrice);
        book.setPublicationDate(publicationDate);
        return book;
    }

    @Test
    public void theFilterDropsBooksAboveThePriceOrBeforeTheYearAndKeepsTheRest() {
        Book2 cheapNew = book("$20.00", "2004");
        Book2 dear = book("$80.00", "2005");
        Book2 old = book("$10.00", "1980");
        Book2 unknown = book(null, null);
        List<Book2> books = Arrays.asList(cheapNew, dear, old, unknown);
        SearchFilter filter = new SearchFilter();

        assertEquals(books, filter.filter(books));

        filter.setPriceEnabled(true);
        filter.setYearEnabled(true);
        // The $80.00 book fails the price check and the 1980 book fails the year check. The book
        // with no values passes both, so a missing value is not rejected; the default limits must
        // admit $20.00 and 2004.
        assertEquals(Arrays.asList(cheapNew, unknown), filter.filter(books));
    }

    @Test
    public void anEnabledLimitKeepsOnlyTheFirstAcceptedBooks() {
        Book2 first = book("$20.00", "2004");
        Book2 dear = book("$80.00", "2005");
        Book2 second = book("$30.00", "2006");
        Book2 third = book("$40.00", "2007");
        SearchFilter filter = new SearchFilter();
        filter.setPriceEnabled(true);
        filter.setLimit(2);
        filter.setLimitEnabled(true);

        // The rejected $80.00 book does not count toward the limit of two, so first and second are
        // kept and third is cut off.
        assertEquals(Arrays.asList(first, second), filter.filter(Arrays.asList(first, dear, second, third)));
    }
}
