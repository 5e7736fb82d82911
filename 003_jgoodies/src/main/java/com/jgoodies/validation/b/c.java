package com.jgoodies.validation.b;

import com.jgoodies.validation.f;

/**
 * A validation message: a text, a severity and the key that associates
 * the message with the components that edit the validated value.
 */
public final class c {

    private final String text;
    private final f severity;
    private final Object key;


    /**
     * No argument is checked; any of them may be null.
     */
    public c(String text, f severity, Object key) {
        this.text = text;
        this.severity = severity;
        this.key = key;
    }


    public String getText() {
        return text;
    }

    public f getSeverity() {
        return severity;
    }

    public Object getKey() {
        return key;
    }

    @Override
    public String toString() {
        // Answers the text only, or null if the text is null; severity and key are left out.
        return text;
    }

}
