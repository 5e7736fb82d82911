/*
 * Checks that List9.of returns a fixed view over the caller's array: later writes to the array
 * show through, additions are refused and a null array is rejected.
 */
package com.jgoodies.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class List9Test {

    @Test
    public void ofIsAnUnmodifiableViewOverTheCallersArray() {
        String[] elements = {"a", "b"};
        List<String> list = List9.of(elements);
        assertEquals(2, list.size());
        // The write must show through the list, which means the array is not copied.
        elements[0] = "c";
        assertEquals("c", list.get(0));
        try {
            list.add("d");
            fail("the list must be unmodifiable");
        } catch (UnsupportedOperationException expected) {
            // the view refuses changes
        }
    }

    @Test(expected = NullPointerException.class)
    public void ofRefusesANullArray() {
        // The cast makes the null the array itself rather than a single null element.
        List9.of((Object[]) null);
    }
}
