/*
 * Sends a BaseDialog's window-closing event to its onWindowClose, which by default cancels the
 * dialog; BaseDialog.initWindow installs it.
 */
package com.jgoodies.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener extends WindowAdapter {

    final BaseDialog dialog;


    private DialogWindowListener(BaseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void windowClosing(WindowEvent e) {
        dialog.onWindowClose();
    }


    /**
     * The token is ignored; BaseDialog passes null.
     */
    DialogWindowListener(BaseDialog dialog, WindowListenerToken token) {
        this(dialog);
    }


}
