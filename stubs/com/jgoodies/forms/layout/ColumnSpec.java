package com.jgoodies.forms.layout;

/**
 * Stand-in for the form-layout library's column specification.
 */
public final class ColumnSpec extends FormSpec {

    public static final Alignment FILL = Alignment.FILL;

    public ColumnSpec(Alignment alignment, Size size, double resizeWeight) {
        super(alignment, size, resizeWeight);
    }

    /** A column that fills its cells and does not grow. */
    public ColumnSpec(Size size) {
        this(FILL, size, 0);
    }

    public static ColumnSpec decode(String encodedSpec) {
        return new ColumnSpec(decodeSize(encodedSpec));
    }
}
