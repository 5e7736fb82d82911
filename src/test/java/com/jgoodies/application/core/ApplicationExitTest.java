/*
 * Checks Application's exit sequence: every listener is asked for permission, and only if all of
 * them agree are they told of the exit, followed by shutdown and then terminate.
 */
package com.jgoodies.application.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import org.junit.Test;

public class ApplicationExitTest {

    /**
     * Logs shutdown, terminate and each listener's exiting call into one list, so the tests can
     * check their order.
     */
    static final class App extends Application {
        final List<String> log = new ArrayList<String>();

        @Override
        protected void startup(String[] args) {
        }

        @Override
        protected void shutdown() {
            log.add("shutdown");
        }

        @Override
        protected void terminate() {
            log.add("terminate");
        }

        /**
         * Adds a listener that always gives the same answer and logs "saved" when it is told that
         * the application is exiting.
         */
        void listen(final boolean allowed) {
            addApplicationListener(new ApplicationListener() {
                public boolean applicationExitAllowed(EventObject event) {
                    return allowed;
                }

                public void applicationExiting() {
                    log.add("saved");
                }
            });
        }
    }

    @Test
    public void exitLetsTheListenersSaveThenShutsDownAndTerminates() {
        App app = new App();
        app.listen(true);
        app.listen(true);
        app.requestExit();
        // Each of the two listeners saves once, and both saves come before shutdown.
        assertEquals(Arrays.asList("saved", "saved", "shutdown", "terminate"), app.log);
    }

    @Test
    public void aListenerThatRefusesKeepsTheApplicationRunning() {
        App app = new App();
        app.listen(true);
        app.listen(false);
        app.requestExit();
        // Nothing is logged, not even the allowing listener's save, so all listeners are asked
        // before any of them is told of the exit.
        assertEquals(Arrays.asList(), app.log);
    }
}
