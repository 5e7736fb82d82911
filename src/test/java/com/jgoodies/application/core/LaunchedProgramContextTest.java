/*
 * Checks that the core ApplicationContext follows an application launched through resource.action.
 * The core context must report the same preferences node, and an exit listener added to it must
 * run when the launched application exits.
 */
package com.jgoodies.application.core;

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

/**
 * SkeletonPro and ValidationDemo launch through resource.action's Application;
 * the help frame (dialog.BaseFrame, uifextras.help.HelpFrame) keeps its state
 * and registers its exit handler through this part's context.
 */
public class LaunchedProgramContextTest {

    public static class Program extends com.jgoodies.resource.action.Application {
        /**
         * These fields are static so the test can read them without holding the launched instance.
         * The test waits on the latch, for up to five seconds, before it reads the context.
         */
        static final CountDownLatch started = new CountDownLatch(1);
        static final List<String> events = new ArrayList<String>();

        @Override
        protected void start(String[] args) {
            started.countDown();
        }

        @Override
        protected void exit() {
            events.add("exit");
        }
    }

    @Test
    public void helpStateAndExitHandlerGoToTheLaunchedProgram() throws Exception {
        com.jgoodies.resource.action.Application.launch(Program.class);
        assertTrue(Program.started.await(5, TimeUnit.SECONDS));
        com.jgoodies.resource.action.ApplicationContext launched =
                com.jgoodies.resource.action.ApplicationContext.getInstance();

        // Equal absolute paths show that both contexts use the same preferences node.
        assertEquals(launched.getPreferences().absolutePath(),
                ApplicationContext.getInstance().getPreferences().absolutePath());

        ApplicationContext.getInstance().addApplicationListener(new ExitAdapter() {
            @Override public void applicationExiting() { Program.events.add("help frame saved"); }
        });
        // The expected event order shows that the listener added to the core context runs before
        // the application's own exit.
        launched.getApplication().execute(new EventObject(this));
        assertEquals(Arrays.asList("help frame saved", "exit"), Program.events);
    }

}
