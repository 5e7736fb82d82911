package com.jgoodies.app.framework;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import org.junit.Test;

import com.jgoodies.application.core.ApplicationListener;

/**
 * The exit lifecycle of part 003's application framework.
 */
public class ApplicationTest {

    private final List<String> events = new ArrayList<String>();

    private final Application app = new Application() {
        @Override protected void launch(String[] args) { }
        @Override protected void run() { events.add("run"); }
        @Override protected void exit() { events.add("exit"); }
    };

    private ApplicationListener listener(final String name, final boolean allows) {
        return new ApplicationListener() {
            public boolean applicationExitAllowed(EventObject event) {
                events.add(name + " asked");
                return allows;
            }
            public void applicationExiting() {
                events.add(name + " exiting");
            }
        };
    }

    @Test
    public void exitAsksTheListenersThenNotifiesRunsAndExits() {
        app.addListener(listener("a", true));
        app.addListener(listener("b", true));
        app.execute();
        assertEquals(Arrays.asList("a asked", "b asked", "a exiting", "b exiting", "run", "exit"), events);
    }

    @Test
    public void exitStopsAtTheFirstListenerThatRefuses() {
        app.addListener(listener("a", false));
        app.addListener(listener("b", true));
        app.runLifecycle(new EventObject(this));
        assertEquals(Arrays.asList("a asked"), events);
    }
}
