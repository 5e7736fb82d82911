/*
 * Handles hyperlink events from the help pane's editor. Hovering over a link sets the editor's
 * cursor to a hand, leaving the link sets it back to the default, and clicking sends the link's
 * URL to the viewer, which takes care of loading the page. All other event types are ignored.
 */
package com.jgoodies.uifextras.help;

import java.awt.Cursor;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Handles hyperlink events fired by the help pane.
 * 
 */
final class HyperlinkHandler implements HyperlinkListener {

    final HelpContentPanel helpContent;
    
    private HyperlinkHandler(HelpContentPanel helpContent) {
        this.helpContent = helpContent;
    }
    
    public void hyperlinkUpdate(HyperlinkEvent e) {
        HyperlinkEvent.EventType type = e.getEventType();
		if (type == HyperlinkEvent.EventType.ENTERED) {
            HelpContentPanel.getEditor(helpContent).setCursor(
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else if (type == HyperlinkEvent.EventType.EXITED) {
            HelpContentPanel.getEditor(helpContent).setCursor(
                Cursor.getDefaultCursor());
        } else if (type == HyperlinkEvent.EventType.ACTIVATED) {
            // getURL can be null for a link that does not form a valid URL; it is handed to the
            // viewer as is.
            HelpContentPanel.getViewer(helpContent).setUrl(e.getURL());
        }
    }

    HyperlinkHandler(HelpContentPanel helpContent, HelpContentPanelAccessTag tag) {
        this(helpContent);
    }

}
