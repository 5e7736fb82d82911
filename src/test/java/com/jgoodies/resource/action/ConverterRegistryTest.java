/*
 * Checks ConverterRegistry: it converts strings to int and URL values, rejects a value that is not
 * a number with ResourceException, and returns null for a type without a converter.
 */
package com.jgoodies.resource.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.URL;

import org.junit.Test;

public class ConverterRegistryTest {

    @Test
    public void convertsIntegersAndAbsoluteUrls() throws Exception {
        // The converter for the primitive int returns a boxed Integer, so it equals the autoboxed
        // 42.
        assertEquals(42, ConverterRegistry.getConverter(int.class).convert("count", "42", int.class, null));
        assertEquals(new URL("http://example.org/help/index.html"),
                ConverterRegistry.getConverter(URL.class).convert("help", "http://example.org/help/index.html", URL.class, null));
    }

    @Test(expected = ResourceException.class)
    public void aValueThatIsNoIntegerIsRejected() {
        // "many" is not an integer, so the conversion must throw ResourceException.
        ConverterRegistry.getConverter(Integer.class).convert("count", "many", Integer.class, null);
    }

    @Test
    public void thereIsNoConverterForOtherTypes() {
        // StringBuilder has no registered converter, so the lookup returns null rather than
        // throwing.
        assertNull(ConverterRegistry.getConverter(StringBuilder.class));
    }

}
