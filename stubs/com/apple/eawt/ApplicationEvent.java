// Stand-in for Apple's com.apple.eawt.ApplicationEvent: an event of the Mac application
// menu that a handler marks as handled or not; none is sent here.
package com.apple.eawt;

public class ApplicationEvent {

    public void setHandled(boolean handled) {
        // Nothing reads the mark here.
    }

}
