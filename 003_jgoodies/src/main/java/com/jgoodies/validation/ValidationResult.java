package com.jgoodies.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jgoodies.validation.b.c;

/**
 * Collects the messages of a validation, errors and warnings,
 * and reports the most severe of their severities.
 */
public class ValidationResult {

    /**
     * The result without messages.
     */
    public static final ValidationResult EMPTY = new ValidationResult();

    private final List<c> messages = new ArrayList<c>();


    public void add(c message) {
        messages.add(message);
    }

    public List<c> getMessages() {
        // Read-only view: it shows later add() calls but cannot be changed itself.
        return Collections.unmodifiableList(messages);
    }

    /**
     * Returns the most severe severity of the messages, OK if there are none.
     */
    public f getSeverity() {
        // Starts at OK, so a result without messages reports OK; max keeps the more severe one at
        // each step.
        f severity = f.OK;
        for (c message : messages) {
            severity = severity.max(message.getSeverity());
        }
        return severity;
    }

    /**
     * Returns the messages that are associated with the given key.
     */
    public List<c> getMessages(Object key) {
        List<c> keyed = new ArrayList<c>();
        for (c message : messages) {
            // A null key matches nothing, not even messages without a key.
            if (key != null && key.equals(message.getKey()))
                keyed.add(message);
        }
        return keyed;
    }

}
