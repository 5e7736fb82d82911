/*
 * Checks that BookTableModel takes its rows from a list model of books, with title, first author
 * and list price in columns 0 to 2.
 */
package com.jgoodies.bookfinder.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.DefaultListModel;

import org.junit.Test;

import com.jgoodies.bookfinder.domain.Book2;

public class BookTableModelTest {

    @Test
    public void eachRowShowsTheTitleTheFirstAuthorAndTheListPriceOfItsBook() {
        Book2 book = new Book2();
        book.setTitle("Title");
        book.setAuthors(Arrays.asList("Author"));
        book.setListPrice("$12.50");
        DefaultListModel<Book2> books = new DefaultListModel<>();
        // An empty book comes first, so the checked book sits on row 1 and the row count must
        // include both books.
        books.addElement(new Book2());
        books.addElement(book);

        // The second argument is not needed for these values and is passed as null.
        BookTableModel model = new BookTableModel(books, null);

        assertEquals(2, model.getRowCount());
        assertEquals("Title", model.getValueAt(1, 0));
        assertEquals("Author", model.getValueAt(1, 1));
        assertEquals("$12.50", model.getValueAt(1, 2));
    }
}
