/*
 * Collects every component of the results demo depth first, then picks the n-th component of a
 * type to click buttons and read the list and the text area. The initial result shows four list
 * entries. The second button leaves two entries and two text lines, and the first button empties
 * both views.
 */
package com.jgoodies.validation.demo2;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * The results demo: its buttons set a result that the views show.
 */
public class ValidationResultsDemoTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty for each test.
     */
    private final List<Component> found = new ArrayList<Component>();

    @Test
    public void theViewsShowTheResultTheButtonsSet() {
        collect(new ValidationResultsDemo().buildPanel());
        JList<?> list = find(JList.class, 0);
        JTextArea area = find(JTextArea.class, 0);
        assertEquals(4, list.getModel().getSize());

        find(JButton.class, 1).doClick();
        assertEquals(2, list.getModel().getSize());
        assertEquals(2, area.getText().split("\n").length);

        find(JButton.class, 0).doClick();
        assertEquals(0, list.getModel().getSize());
        assertEquals("", area.getText());
    }

    private void collect(Container container) {
        for (Component child : container.getComponents()) {
            found.add(child);
            // Scroll bar internals are skipped so that their arrow buttons do not count as
            // JButtons and shift the indices passed to find.
            if (child instanceof Container && !(child instanceof JScrollBar))
                collect((Container) child);
        }
    }

    private <T> T find(Class<T> type, int index) {
        for (Component component : found) {
            // index-- counts down the matches, so the match seen when index is 0 is returned:
            // find(JButton.class, 1) gives the second button. With fewer matches the result is
            // null.
            if (type.isInstance(component) && index-- == 0)
                return type.cast(component);
        }
        return null;
    }
}
