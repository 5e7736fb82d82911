// Stand-in for Apple's com.apple.eawt.Application (the Mac application menu), which only
// Apple's JDK holds. No menu exists on other systems, so it keeps nothing and sends no event.
package com.apple.eawt;

public class Application {

    public void addApplicationListener(ApplicationAdapter listener) {
        // No menu sends events here.
    }

    public void setEnabledPreferencesMenu(boolean enabled) {
        // No menu to enable here.
    }

}
