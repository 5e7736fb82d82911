/*
 * Checks that StartupHelper's begin, progress, status and end calls, mixed with a direct status
 * report, reach a recording splash in order, and that the splash closes only once.
 */
package com.jgoodies.app.startup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.jgoodies.d.h.b;
import com.jgoodies.d.h.e;

public class StartupHelperTest {

    /**
     * Records each callback as a string, so the test can compare the order of all calls in one
     * list.
     */
    static class RecordingSplash implements e {
        final List<String> log = new ArrayList<String>();
        public void a() { log.add("open"); }
        public void b() { log.add("close"); }
        public void a(String message) { log.add(message); }
        public void a(int percent) { log.add(percent + "%"); }
    }

    @Test
    public void theSplashOpensOnProgressShowsTheStatusAndClosesOnceAtTheEnd() {
        RecordingSplash splash = new RecordingSplash();
        b.a(splash);
        StartupHelper.begin();
        StartupHelper.progress();
        StartupHelper.status("menus");
        // The expected log holds two entries for this call: the message, then the number followed
        // by a percent sign.
        b.a("window", 90);
        StartupHelper.end();
        // This second end must add nothing, because the expected log contains only one close.
        StartupHelper.end();
        assertEquals(Arrays.asList("open", "menus", "window", "90%", "close"), splash.log);
    }

}
