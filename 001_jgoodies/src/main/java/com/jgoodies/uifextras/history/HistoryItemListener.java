package com.jgoodies.uifextras.history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener for items in the menus. Updates the containing history.
 * 
 */
final class HistoryItemListener implements ActionListener {
    private final int index;
    private final boolean accept;

    final HistoryNavigator owner;

    /**
     * Creates a new history item listener that moves back or forward in
     * the history the given number of steps.
     * 
     * @param index  the number of steps to move in the history
     * @param accept  true to move back in the history, false to move forward
     */
    HistoryItemListener(final HistoryNavigator owner, 
                        final int index, 
                        final boolean accept) {
        super();
        this.owner = owner;
        this.index = index;
        this.accept = accept;
    }

    /**
     * When a selection in one of the history item menus is done, changes
     * the current location and updates the history.
     */
    public void actionPerformed(ActionEvent event) {
        if (accept) {
            owner.history.moveBack(index);
            if (HistoryNavigator.singleStep) owner.history.moveForward(index);
        } else {
            owner.history.moveForward(index);
        }
        owner.refreshMenus();
    }

}
