package com.jgoodies.uifextras.ui;

import java.awt.AWTEvent;

/**
 * A JEditorPane that throws away all events.
 */
final class EventIgnoringEditorPane extends ThemedEditorPane {
    
    protected void processEvent(AWTEvent evt) { }
    
}
