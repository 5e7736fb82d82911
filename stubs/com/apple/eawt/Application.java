// Stand-in for Apple's com.apple.eawt.Application (the Mac application menu), which only
// Apple's JDK holds. Holds the listeners and the preferences-menu state; no menu exists
// on other systems, so no event is ever sent.
package com.apple.eawt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Application {

    private final List<ApplicationAdapter> listeners = new CopyOnWriteArrayList<ApplicationAdapter>();

    private boolean preferencesMenuEnabled;

    public void addApplicationListener(ApplicationAdapter listener) {
        listeners.add(listener);
    }

    public void setEnabledPreferencesMenu(boolean enabled) {
        preferencesMenuEnabled = enabled;
    }

}
