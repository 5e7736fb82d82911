// Stand-in for Apple's com.apple.eawt.ApplicationAdapter: the empty handlers of the
// Mac application menu's events, for subclasses to override.
package com.apple.eawt;

public class ApplicationAdapter {

    public void handleAbout(ApplicationEvent event) {
        // Does nothing by default.
    }

    public void handlePreferences(ApplicationEvent event) {
        // Does nothing by default.
    }

    public void handleQuit(ApplicationEvent event) {
        // Does nothing by default.
    }

}
