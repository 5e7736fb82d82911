package com.jgoodies.validation.d;

import com.jgoodies.validation.f;
import com.jgoodies.validation.h;

/**
 * Builds the result of validating one target: each message is keyed
 * by the validation subject followed by the described property.
 */
public final class c {

    private final String subject;
    private final h result = new h();


    /**
     * @param target   the validated object
     * @param subject  names what is validated; starts the message keys
     */
    public c(Object target, String subject) {
        this.subject = subject;
    }


    /**
     * Adds an error about the described property.
     *
     * @param description  describes the property
     * @param reason       tells what is wrong with it
     */
    public void c(String description, String reason) {
        // The key joins subject and description with no separator: "person." and "name" give
        // "person.name". The text is description, a space, then reason.
        result.a(new com.jgoodies.validation.b.c(
                description + ' ' + reason, f.ERROR, subject + description));
    }

    /**
     * Returns the result with the messages added so far.
     */
    public h a() {
        // Returns the same instance each time, so later calls to c also change a result already
        // handed out.
        return result;
    }

}
