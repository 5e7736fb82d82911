package com.jgoodies.uifextras.app;

import java.awt.HeadlessException;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

/**
 * The log handler that shows warnings and errors in a dialog. Headless, a
 * dialog request surfaces as a HeadlessException.
 */
public class DialogLogHandlerTest {

    private final DialogLogHandler handler = new DialogLogHandler(null);

    /**
     * This passes only when headless, where the dialog request surfaces as the expected exception.
     */
    @Test(expected = HeadlessException.class)
    public void aWarningRequestsADialog() {
        handler.publish(new LogRecord(Level.WARNING, "disk full"));
    }

    @Test
    public void aRecordBelowWarningRequestsNoDialog() {
        // Returning without an exception shows that no dialog was requested.
        handler.publish(new LogRecord(Level.INFO, "started"));
    }
}
