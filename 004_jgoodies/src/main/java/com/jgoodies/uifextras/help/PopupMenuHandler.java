package com.jgoodies.uifextras.help;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import com.jgoodies.uifextras.components.PopupTriggerAdapter;

/**
 * Installed on the content pane and the tree; shows the popup menu
 * of the help controller.
 */
final class PopupMenuHandler extends PopupTriggerAdapter {

    final HelpController controller;

    PopupMenuHandler(HelpController controller, boolean cacheMenu) {
        // cacheMenu is passed on to PopupTriggerAdapter unchanged.
        super(cacheMenu);
        this.controller = controller;
    }

    @Override
    protected JPopupMenu createPopupMenu(MouseEvent e) {
        // The menu comes from the controller on each call the adapter makes.
        return HelpController.buildPopupMenu(controller);
    }
}
