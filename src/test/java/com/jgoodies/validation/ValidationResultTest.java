/*
 * Checks that adding a WARNING message and then an ERROR message raises the reported severity step
 * by step from OK to ERROR. It also checks that messages can be looked up by their key, and that
 * the static h.a reports OK.
 */
package com.jgoodies.validation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.jgoodies.validation.b.c;

public class ValidationResultTest {

    @Test
    public void collectsErrorsAndWarningsAndReportsTheMostSevere() {
        h result = new h();
        assertEquals(f.OK, result.getSeverity());
        result.a(new c("w", f.WARNING, "key"));
        assertEquals(f.WARNING, result.getSeverity());
        result.a(new c("e", f.ERROR, "other"));
        assertEquals(f.ERROR, result.getSeverity());
        assertEquals(2, result.getMessages().size());
        assertEquals("e", result.getMessages("other").get(0).getText());
        assertEquals(f.OK, h.a.getSeverity());
    }
}
