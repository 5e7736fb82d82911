/*
 * Checks resource.action's Application. After Application.a with Probe and two arguments, the
 * instance must be created, already be in ApplicationContext when start runs, and receive the
 * arguments. A second test checks that execute asks the exit listeners and proceeds only when they
 * allow it.
 */
package com.jgoodies.resource.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.jgoodies.application.ExitAdapter;

public class ApplicationTest {

    public static class Probe extends Application {
        /**
         * These fields are static, so the test can read them from the instance that Application.a
         * creates; all Probe instances share them.
         */
        static final List<String> events = new ArrayList<String>();
        /**
         * Counted down in start; the test waits on it for up to five seconds.
         */
        static final CountDownLatch started = new CountDownLatch(1);
        static String[] arguments;

        public Probe() {
            events.add("created");
        }

        @Override
        protected void start(String[] args) {
            arguments = args;
            // Records whether the context already returns this instance at the moment start runs.
            events.add(ApplicationContext.getInstance().getApplication() == this ? "started in context" : "started");
            started.countDown();
        }

        @Override
        protected void run() {
            events.add("run");
        }

        @Override
        protected void exit() {
            events.add("exit");
        }
    }

    @Test
    public void launchingCreatesTheApplicationSetsTheContextAndStartsIt() throws Exception {
        Application.a(Probe.class, "one", "two");
        assertTrue(Probe.started.await(5, TimeUnit.SECONDS));
        // Only the first two entries are compared; later entries are not checked.
        assertEquals(Arrays.asList("created", "started in context"), Probe.events.subList(0, 2));
        assertArrayEquals(new String[] { "one", "two" }, Probe.arguments);
        // The context must also report Probe as the application class.
        assertEquals(Probe.class, ApplicationContext.getInstance().getApplicationClass());
    }

    @Test
    public void exitAsksTheListenersAndStopsWhenOneRefuses() {
        final List<String> events = new ArrayList<String>();
        Application app = new Application() {
            @Override protected void start(String[] args) { }
            @Override protected void run() { events.add("run"); }
            @Override protected void exit() { events.add("exit"); }
        };
        // A one-element array lets the test change the listener's answer between the two execute
        // calls.
        final boolean[] allow = { false };
        app.addListener(new ExitAdapter() {
            @Override public boolean applicationExitAllowed(EventObject e) { return allow[0]; }
            @Override public void applicationExiting() { events.add("exiting"); }
        });
        app.execute(null);
        // While the listener refuses, execute records nothing: no exiting call, no run and no
        // exit.
        assertEquals(new ArrayList<String>(), events);
        allow[0] = true;
        app.execute(null);
        // Once the exit is allowed, the listener's exiting call comes before run, and run comes
        // before exit.
        assertEquals(Arrays.asList("exiting", "run", "exit"), events);
    }

}
