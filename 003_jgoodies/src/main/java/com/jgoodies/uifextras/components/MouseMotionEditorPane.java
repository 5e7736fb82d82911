package com.jgoodies.uifextras.components;

import java.awt.event.MouseEvent;

/**
 * A read-only (only intended for output) JEditorPane, which accepts no
 * mouse motion events.
 */
final class MouseMotionEditorPane extends ReadOnlyEditorPane
{

    /**
     * Ignore all dispatched mouse motion events.
     */
    protected void processMouseMotionEvent(MouseEvent e)
    {
        // Ignore
    }

}
