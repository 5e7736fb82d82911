/*
 * Builds the demo panel and fakes focus changes through a custom focus manager. The first test
 * checks that the message panel is visible while a text field owns the focus and hidden when a
 * label does. The second checks that clearing the date field commits null. Two recursive helpers
 * find the first text field, or the first of a given subtype, depth first.
 */
package com.jgoodies.validation.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.KeyboardFocusManager;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The input hints demo: the message area shows while a field with a hint
 * has the focus.
 */
public class hTest {

    /**
     * Subclassing is needed because firePropertyChange is protected; focus() tells the manager's
     * listeners about a new owner without moving any real focus, always with null as the old
     * value.
     */
    static class FocusManager extends DefaultKeyboardFocusManager {
        void focus(Object component) {
            firePropertyChange("focusOwner", null, component);
        }
    }

    @Test
    public void theMessageAreaShowsWhileAFieldWithAHintHasTheFocus() {
        FocusManager focus = new FocusManager();
        // The manager is installed before the demo is built, so any listener the demo adds to the
        // current focus manager lands on this one.
        KeyboardFocusManager.setCurrentKeyboardFocusManager(focus);
        h demo = new h();
        JTextField field = firstTextField(demo.buildPanel());
        focus.focus(field);
        assertTrue(h.getMessagePanel(demo).isVisible());
        // A label as the new owner must hide the panel again.
        focus.focus(new JLabel());
        assertFalse(h.getMessagePanel(demo).isVisible());
    }

    @Test
    public void anEmptyDateCommitsAsNoDate() throws Exception {
        JFormattedTextField dateField = (JFormattedTextField) firstTextField(new h().buildPanel(), JFormattedTextField.class);
        // A date is set first so that clearing the text is a real change; commitEdit must then
        // turn the empty text into null rather than throw a ParseException.
        dateField.setValue(new java.util.Date(0));
        dateField.setText("");
        dateField.commitEdit();
        assertNull(dateField.getValue());
        assertEquals("", dateField.getText());
    }

    private static JTextField firstTextField(Container container) {
        return firstTextField(container, JTextField.class);
    }

    /**
     * The type check comes before descending, so the children of a match are not searched; other
     * text fields are still searched, since JTextField is a Container. The result is null when
     * nothing matches.
     */
    private static JTextField firstTextField(Container container, Class<? extends JTextField> type) {
        for (Component child : container.getComponents()) {
            JTextField found = type.isInstance(child) ? (JTextField) child
                    : child instanceof Container ? firstTextField((Container) child, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
