/*
 * Queued by LinkMouseHandler.scheduleReset via invokeLater; it restores the normal style only if
 * the label is no longer showing when it runs.
 */
package com.jgoodies.uifextras.ui;

class ResetHoverTask implements Runnable {
    final LinkMouseHandler owner;
    
    ResetHoverTask(LinkMouseHandler owner) {
        this.owner = owner;
    }
    
    
    public void run() {
        if (!owner.outer.isShowing()) {
            LinkMouseHandler.runReset(owner);
        }
    }
}
