package com.jgoodies.forms.layout;

/**
 * Stand-in for the form-layout library's column and row specification:
 * the default alignment of the components, the size and the grow weight,
 * which the layout <code>com.jgoodies.c.c.h</code> reads.
 */
public abstract class FormSpec {

    /** How a component sits in its cell: at the start, centered, at the end, or filling it. */
    public enum Alignment {
        START, CENTER, END, FILL
    }

    public final Alignment alignment;
    public final Size size;
    public final double resizeWeight;

    protected FormSpec(Alignment alignment, Size size, double resizeWeight) {
        this.alignment = alignment;
        this.size = size;
        this.resizeWeight = resizeWeight;
    }

    /**
     * A whole number is a size in pixels; any other item gets the size of its components.
     */
    public static Size decodeSize(String item) {
        String text = item.trim();
        // Sizes with units, such as 4dlu, fall back to the component size here; the library parses
        // them.
        return text.matches("\\d+") ? Sizes.pixel(Integer.parseInt(text)) : Sizes.DEFAULT;
    }
}
