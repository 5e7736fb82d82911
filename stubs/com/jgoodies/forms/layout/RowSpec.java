package com.jgoodies.forms.layout;

/**
 * Stand-in for the form-layout library's row specification.
 */
public final class RowSpec extends FormSpec {

    public static final Alignment FILL = Alignment.FILL;

    public RowSpec(Alignment alignment, Size size, double resizeWeight) {
        super(alignment, size, resizeWeight);
    }

    /** A row that centers its components vertically and does not grow. */
    public RowSpec(Size size) {
        this(Alignment.CENTER, size, 0);
    }

    public static RowSpec decode(String encodedSpec) {
        return new RowSpec(decodeSize(encodedSpec));
    }
}
