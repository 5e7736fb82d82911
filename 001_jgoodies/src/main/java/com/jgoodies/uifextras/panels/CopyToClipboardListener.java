/*
 * Copies the text that ErrorDetailsDialog.getCopyText returns for the given dialog to the system
 * clipboard whenever an action fires.
 */
package com.jgoodies.uifextras.panels;

import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Copies the text of a {@link ErrorDetailsDialog} to the system clipboard.
 */

class CopyToClipboardListener implements ActionListener {

    final ErrorDetailsDialog source;

    CopyToClipboardListener(ErrorDetailsDialog source) {
        this.source = source;
    }

    public void actionPerformed(ActionEvent e) {
        StringSelection selection = new StringSelection(ErrorDetailsDialog.getCopyText(source));
        // StringSelection is both the content and the clipboard owner, so it is notified when
        // other content replaces it.
        source.getToolkit().getSystemClipboard().setContents(selection, selection);
    }
}
