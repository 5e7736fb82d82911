package com.jgoodies.uifextras.components;

import java.awt.AWTEvent;

/**
 * A read-only <code>JEditorPane</code> that accepts no events.
 *
 */
final class EventEditorPane extends ReadOnlyEditorPane
{

    /**
     * Ignore all events.
     */
    protected void processEvent(AWTEvent e)
    {
        // Ignore
    }

}
