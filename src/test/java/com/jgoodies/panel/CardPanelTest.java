/*
 * Checks which card CardPanel shows after one of two added cards is removed.
 */
package com.jgoodies.panel;

import static org.junit.Assert.assertSame;

import javax.swing.JLabel;

import org.junit.Test;

public class CardPanelTest {

    @Test
    public void removingTheVisibleFirstCardShowsARemainingOne() {
        CardPanel panel = new CardPanel();
        JLabel first = new JLabel();
        JLabel second = new JLabel();
        panel.add(first, "first");
        panel.add(second, "second");
        // Removing the first card while the second is still added must leave the second as the
        // visible component.
        panel.remove(first);
        assertSame(second, panel.getVisibleComponent());
    }
}
