/*
 * Handles hyperlink events from the content pane's editor. Entering a link sets the editor's
 * cursor to a hand, and leaving it restores the default cursor. Activating a link passes its URL
 * to the controller's setCurrentUrl. Any other event type is ignored.
 */
package com.jgoodies.uifextras.help;

import java.awt.Cursor;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 *  Handles hyperlink events and can display the page of those events.
 *  The links are typically triggered in the content pane.
 */

final class HyperlinkHandler
     implements HyperlinkListener {

    final ContentPane pane;

    private HyperlinkHandler(ContentPane pane) {
        this.pane = pane;
    }

    HyperlinkHandler(ContentPane pane, HelpContentPanelAccessTag tag) {
        this(pane);
    }
    
    public void hyperlinkUpdate(HyperlinkEvent e) {
        HyperlinkEvent.EventType type = e.getEventType();
        if (type == HyperlinkEvent.EventType.ENTERED) {
            ContentPane.getEditorPane(pane).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else if (type == HyperlinkEvent.EventType.EXITED) {
            ContentPane.getEditorPane(pane).setCursor(Cursor.getDefaultCursor());
        } else if (type == HyperlinkEvent.EventType.ACTIVATED) {
            ContentPane.getController(pane).setCurrentUrl(e.getURL());
        }
    }
}
