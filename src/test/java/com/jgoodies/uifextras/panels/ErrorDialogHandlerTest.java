package com.jgoodies.uifextras.panels;

import java.awt.HeadlessException;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

/**
 * The handler that turns logged warnings and errors into dialogs. Headless,
 * the dialog that offers the details surfaces as a HeadlessException, so the
 * details report the user asks for from it cannot be reached here.
 */
public class ErrorDialogHandlerTest {

    private final ErrorDialogHandler handler = new ErrorDialogHandler("test");

    /**
     * This passes only when headless: the expected exception is the dialog request surfacing.
     */
    @Test(expected = HeadlessException.class)
    public void aLoggedErrorRequestsADialog() {
        LogRecord record = new LogRecord(Level.SEVERE, "failed");
        record.setThrown(new IllegalStateException("broken"));
        handler.publish(record);
    }

    @Test
    public void aRecordBelowWarningShowsNoDialog() {
        // No exception means no dialog was requested for an INFO record.
        handler.publish(new LogRecord(Level.INFO, "started"));
    }
}
