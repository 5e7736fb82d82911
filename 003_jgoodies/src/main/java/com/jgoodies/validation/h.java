package com.jgoodies.validation;

import com.jgoodies.validation.b.c;

/**
 * The validation result under the name the demos use.
 */
public class h extends ValidationResult {

    /**
     * The result without messages.
     */
    public static final h a = new h();


    /**
     * Messages added to the shared instance a reach every user of it.
     */
    public void a(c message) {
        add(message);
    }

}
