/*
 * Exercises a bounded page history of strings: adding pages, stepping back and forward, jumping
 * several steps back at once, and the capacity limit. The two list helpers turn varargs and
 * iterators into lists, so iterator contents can be compared with assertEquals.
 */
package com.jgoodies.uifextras.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The page history behind the help viewer's back, next and history menus.
 */
public class HistoryTest {

    @Test
    public void goesToPagesBackNextAndThroughTheMenuOfEarlierPages() {
        History<String> history = new History<String>(10);
        history.add("a");
        history.add("b");
        history.add("c");
        // The earlier pages come nearest first: after a, b, c the current page is c, so the back
        // items are b, then a.
        assertEquals(list("b", "a"), list(history.backwardItems()));

        assertEquals("b", history.back());
        assertEquals("c", history.next());
        assertEquals("c", history.forward());

        // From c, two steps back pass b and land on a, which leaves b and c ahead, nearest first.
        history.moveBack(2);            // second entry of the back menu
        assertEquals("a", history.current());
        assertEquals(list("b", "c"), list(history.forwardItems()));

        history.add("d");               // a new page drops the pages ahead
        assertFalse(history.hasNext());
        // Adding d drops b and c, so a is the only earlier page.
        assertEquals(list("a"), list(history.backwardItems()));
    }

    @Test
    public void dropsTheOldestPageBeyondCapacity() {
        // With capacity 2, adding c pushes out a: one step back from c reaches b, and a second
        // step finds nothing and gives null.
        History<String> history = new History<String>(2);
        history.add("a");
        history.add("b");
        history.add("c");
        assertEquals("b", history.back());
        assertNull(history.back());
    }

    private static List<String> list(String... items) {
        List<String> list = new ArrayList<String>();
        for (String item : items) list.add(item);
        return list;
    }

    private static List<String> list(Iterator<String> items) {
        List<String> list = new ArrayList<String>();
        while (items.hasNext()) list.add(items.next());
        return list;
    }
}
