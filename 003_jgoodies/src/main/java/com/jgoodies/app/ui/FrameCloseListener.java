package com.jgoodies.app.ui;

import java.util.EventObject;

import com.jgoodies.application.core.ApplicationListener;

/**
 * Lets the application exit and invokes the frame's hook
 * when the application exits.
 */
final class FrameCloseListener implements ApplicationListener {

    private final BaseFrame frame;

    // The second argument is not used.
    FrameCloseListener(BaseFrame frame, Object tag) {
        this.frame = frame;
    }

    public boolean applicationExitAllowed(EventObject event) {
        // Never vetoes, so this listener cannot keep the application from exiting.
        return true;
    }

    public void applicationExiting() {
        // The hook run during the exit is the frame's onInit.
        frame.onInit();
    }
}
