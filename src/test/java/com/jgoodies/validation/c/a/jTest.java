/*
 * Collects the demo's buttons depth first and clicks them by position, reading the result held by
 * the demo's validator each time. The second button gives ERROR with two messages, the fourth
 * gives four messages, and the first brings the result back to OK.
 */
package com.jgoodies.validation.c.a;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollBar;

import org.junit.Test;

import com.jgoodies.validation.f;

/**
 * The buttons demo: each button sets its result in the demo's result model.
 */
public class jTest {

    @Test
    public void theButtonsSetTheirResults() {
        j demo = new j();
        List<JButton> buttons = buttons(demo.buildPanel(), new ArrayList<JButton>());
        buttons.get(1).doClick();
        assertEquals(f.ERROR, j.getValidator(demo).getResult().getSeverity());
        assertEquals(2, j.getValidator(demo).getResult().getMessages().size());
        buttons.get(3).doClick();
        assertEquals(4, j.getValidator(demo).getResult().getMessages().size());
        buttons.get(0).doClick();
        assertEquals(f.OK, j.getValidator(demo).getResult().getSeverity());
    }

    /**
     * Scroll bars are skipped because their arrow buttons are JButtons in the basic look-and-feels
     * and would shift the button indices the test relies on. A button's own children are not
     * searched.
     */
    static List<JButton> buttons(Container container, List<JButton> found) {
        for (Component child : container.getComponents()) {
            if (child instanceof JButton)
                found.add((JButton) child);
            else if (child instanceof Container && !(child instanceof JScrollBar))
                buttons((Container) child, found);
        }
        return found;
    }
}
