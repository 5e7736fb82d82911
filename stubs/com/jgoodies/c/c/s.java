package com.jgoodies.c.c;

import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.Size;

/**
 * Stand-in for the form-layout library's row specification (004's obfuscated
 * name): a {@link FormSpec} of a row; the readable <code>RowSpec</code> extends it.
 */
public class s extends FormSpec {

    public s(Alignment alignment, Size size, double resizeWeight) {
        super(alignment, size, resizeWeight);
    }

    /** Decodes a row that centers its components vertically and does not grow. */
    public static s f(String encodedSpec) {
        // Fixes alignment and weight; the library's RowSpec decodes both from the text.
        return new s(Alignment.CENTER, decodeSize(encodedSpec), 0);
    }
}
