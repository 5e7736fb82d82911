package com.jgoodies.skeleton.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.Test;

/**
 * The help pane's tool bar action performs the application's action
 * and follows its enablement.
 */
public class EditorActionTest {

    @Test
    public void performsAndFollowsTheApplicationAction() {
        final List<ActionEvent> performed = new ArrayList<ActionEvent>();
        Action delegate = new AbstractAction("hide") {
            public void actionPerformed(ActionEvent e) {
                performed.add(e);
            }
        };
        EditorAction action = new EditorAction(null, delegate, null);
        final List<String> changes = new ArrayList<String>();
        action.addPropertyChangeListener(evt -> changes.add(evt.getPropertyName()));

        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "hide");
        action.actionPerformed(event);
        delegate.setEnabled(false);

        assertEquals(1, performed.size());
        assertEquals(event, performed.get(0));
        assertEquals("hide", action.getValue(Action.NAME));
        assertFalse(action.isEnabled());
        assertEquals("enabled", changes.get(0));
    }

}
