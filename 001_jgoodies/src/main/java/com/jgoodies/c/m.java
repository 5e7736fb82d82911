package com.jgoodies.c;

import com.jgoodies.application.core.ApplicationListener;

import java.util.EventObject;

/**
 * Lets the application exit and gives the frame its close hook
 * while the application exits.
 */
final class m implements ApplicationListener {

    final q a;

    /**
     * The tag argument is ignored; only the frame is kept.
     */
    m(q frame, Object tag) {
        this.a = frame;
    }

    public boolean applicationExitAllowed(EventObject event) {
        // Never vetoes, so this listener cannot keep the application from exiting.
        return true;
    }

    public void applicationExiting() {
        a.h();
    }

}
