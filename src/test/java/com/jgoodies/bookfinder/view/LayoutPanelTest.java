/*
 * Checks that a LayoutPanel can be built around a MainPanel made with null, a BorderLayout and a
 * null argument.
 */
package com.jgoodies.bookfinder.view;

import static org.junit.Assert.assertNotNull;

import java.awt.BorderLayout;

import org.junit.Test;

public class LayoutPanelTest {

    @Test
    public void theMainPanelsContentPanelCanBeMadeBeforeItsDetailSplit() {
        assertNotNull(new LayoutPanel(new MainPanel(null), new BorderLayout(), null));
    }
}
