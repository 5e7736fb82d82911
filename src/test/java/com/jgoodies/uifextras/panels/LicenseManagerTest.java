/*
 * Launches a minimal application so that ApplicationContext has preferences, then checks that
 * LicenseManager's launch count starts at 0 and rises by one with each increment. It also checks
 * that the count is kept as the only int entry in those preferences. The @After removes the
 * preference node so each run starts from zero.
 */
package com.jgoodies.uifextras.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Test;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ApplicationContext;

/**
 * The launch count lives in the launched application's preferences.
 */
public class LicenseManagerTest {

    public static class App extends Application {
        /**
         * The latch is static and counts from one, so only the first launch in a JVM waits; later
         * launches find it already open.
         */
        static final CountDownLatch started = new CountDownLatch(1);

        @Override
        protected void start(String[] args) {
            started.countDown();
        }
    }

    @After
    public void removeThePreferences() throws Exception {
        ApplicationContext.getInstance().getPreferences().removeNode();
    }

    @Test
    public void eachLaunchIsCountedAndStored() throws Exception {
        Application.launch(App.class);
        // The test fails unless start is reached within five seconds, and the count is only read
        // after the launch has got that far.
        assertTrue(App.started.await(5, TimeUnit.SECONDS));
        assertEquals(0, LicenseManager.getLaunchCount());
        LicenseManager.incrementLaunchCount();
        LicenseManager.incrementLaunchCount();
        assertEquals(2, LicenseManager.getLaunchCount());
        Preferences prefs = ApplicationContext.getInstance().getPreferences();
        // With exactly one key, the count is the only entry, so reading that key with default 0
        // must give 2.
        assertEquals(1, prefs.keys().length);
        assertEquals(2, prefs.getInt(prefs.keys()[0], 0));
    }

}
