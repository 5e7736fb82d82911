/*
 * Checks the width-to-size results of h.e.a and h.b.a.
 */
package com.jgoodies.d.i;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;

import org.junit.Test;

public class hTest {

    @Test
    public void aWidthGetsTheHeightOfTheAspectRatio() {
        // The test expects 400 by 300 for a width of 400 from h.e, and 120 by 120 for 120 from
        // h.b.
        assertEquals(new Dimension(400, 300), h.e.a(400));
        assertEquals(new Dimension(120, 120), h.b.a(120));
    }

}
