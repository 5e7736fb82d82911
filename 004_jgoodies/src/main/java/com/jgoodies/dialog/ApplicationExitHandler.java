/*
 * Links a BaseFrame to application shutdown: it never vetoes an exit request, and when the
 * application exits it calls the frame's onCloseHook.
 */
package com.jgoodies.dialog;

import com.jgoodies.application.core.ApplicationListener;

import java.util.EventObject;

final class ApplicationExitHandler implements ApplicationListener {

    final BaseFrame frame;


    private ApplicationExitHandler(BaseFrame frame) {
        this.frame = frame;
    }


    @Override
    public boolean applicationExitAllowed(EventObject event) {
        return true;
    }


    @Override
    public void applicationExiting() {
        frame.onCloseHook();
    }


    /**
     * The token is ignored; BaseFrame.installListeners passes null.
     */
    ApplicationExitHandler(BaseFrame frame, ApplicationListenerToken token) {
        this(frame);
    }


}
