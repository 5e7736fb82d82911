package com.jgoodies.uifextras.help;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import com.jgoodies.uifextras.components.PopupTriggerAdapter;

/**
 * Installed on this viewer's editor pane and the toc tree and
 * shows the actions useful in the help view context.
 */
class HelpPopupListener extends PopupTriggerAdapter {

	final HelpViewer viewer;
	
    HelpPopupListener(HelpViewer viewer, boolean autoPopup) {
        super(autoPopup);
        this.viewer = viewer;
    }


	@Override
	protected JPopupMenu createPopupMenu(MouseEvent e) {
		return viewer.createPopupMenu();
	}
}
