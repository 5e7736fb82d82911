/*
 * Runnable that opens the owner's tip-of-the-day dialog with a null event, so it can run later.
 */
package com.jgoodies.skeleton.tree2;

class TipOfTheDayTask implements Runnable {
    final ApplicationModel owner;
    
    TipOfTheDayTask(ApplicationModel owner) {
        this.owner = owner;
    }

    public void run() {
        owner.openTipOfTheDay(null);
    }
    
}
