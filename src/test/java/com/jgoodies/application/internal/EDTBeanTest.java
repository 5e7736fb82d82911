/*
 * Checks that EDTBean delivers a property change fired on a worker thread to its listener on the
 * Swing event dispatch thread. Also checks that ExitAdapter's defaults allow an exit.
 */
package com.jgoodies.application.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.jgoodies.application.ExitAdapter;
import com.jgoodies.application.core.ApplicationListener;

public class EDTBeanTest {

    static class Counter extends EDTBean {
        void change(int oldValue, int newValue) {
            firePropertyChange("count", oldValue, newValue);
        }
    }

    @Test
    public void aChangeFiredOffTheEventThreadReachesItsListenerOnIt() throws Exception {
        Counter bean = new Counter();
        CountDownLatch done = new CountDownLatch(1);
        List<Object> seen = new ArrayList<>();
        // A one-element array lets the lambda store a result, since a lambda cannot assign to a
        // local variable.
        boolean[] onEdt = new boolean[1];
        bean.addPropertyChangeListener("count", (PropertyChangeEvent evt) -> {
            onEdt[0] = SwingUtilities.isEventDispatchThread();
            seen.add(evt.getNewValue());
            done.countDown();
        });
        Thread worker = new Thread(() -> bean.change(1, 2));
        worker.start();
        // Joining only waits for the fire call to return; delivery may still come later on the
        // event thread, so the test also waits on the latch.
        worker.join();
        // The latch also makes the listener's writes to onEdt and seen visible to this thread
        // before they are checked.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(onEdt[0]);
        assertEquals(List.of(2), seen);
    }

    @Test
    public void exitAdapterAllowsTheExitThroughTheApplicationsExitContract() {
        // An ExitAdapter with no overrides must answer true and must accept the exiting call
        // without throwing.
        ApplicationListener listener = new ExitAdapter() { };
        assertTrue(listener.applicationExitAllowed(new EventObject(this)));
        listener.applicationExiting();
    }
}
