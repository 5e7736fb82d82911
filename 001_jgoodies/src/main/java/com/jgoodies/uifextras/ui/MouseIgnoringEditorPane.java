package com.jgoodies.uifextras.ui;

import java.awt.event.MouseEvent;

/**
 * A JEditorPane that throws away MouseMotionEvents.
 */
final class MouseIgnoringEditorPane extends ThemedEditorPane {
    
    protected void processMouseMotionEvent(MouseEvent e) {}
}
