package com.jgoodies.forms.layout;

import com.jgoodies.c.c.s;

/**
 * Stand-in for the form-layout library's row specification: the row spec
 * {@link s} under its readable name.
 */
public final class RowSpec extends s {

    public static final Alignment FILL = Alignment.FILL;

    public RowSpec(Alignment alignment, Size size, double resizeWeight) {
        super(alignment, size, resizeWeight);
    }

    /** A row that centers its components vertically and does not grow. */
    public RowSpec(Size size) {
        this(Alignment.CENTER, size, 0);
    }
}
