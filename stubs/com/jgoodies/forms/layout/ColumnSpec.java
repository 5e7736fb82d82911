package com.jgoodies.forms.layout;

import com.jgoodies.c.c.r;

/**
 * Stand-in for the form-layout library's column specification: the column spec
 * {@link r} under its readable name.
 */
public final class ColumnSpec extends r {

    public static final Alignment FILL = Alignment.FILL;

    public ColumnSpec(Alignment alignment, Size size, double resizeWeight) {
        super(alignment, size, resizeWeight);
    }

    /** A column that fills its cells and does not grow. */
    public ColumnSpec(Size size) {
        this(FILL, size, 0);
    }
}
