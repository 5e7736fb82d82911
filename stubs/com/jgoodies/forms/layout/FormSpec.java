package com.jgoodies.forms.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the form-layout library's column and row specification:
 * the default alignment of the components, the size and the grow weight.
 */
public abstract class FormSpec {

    /** How a component sits in its cell: at the start, centered, at the end, or filling it. */
    public enum Alignment {
        START, CENTER, END, FILL
    }

    final Alignment alignment;
    final Size size;
    final double resizeWeight;

    FormSpec(Alignment alignment, Size size, double resizeWeight) {
        this.alignment = alignment;
        this.size = size;
        this.resizeWeight = resizeWeight;
    }

    /**
     * Splits encoded specs into their comma-separated items; blank items describe nothing.
     */
    static List<String> items(String encodedSpecs) {
        List<String> items = new ArrayList<String>();
        for (String item : encodedSpecs.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /**
     * A whole number is a size in pixels; any other item gets the size of its components.
     */
    static Size decodeSize(String item) {
        String text = item.trim();
        return text.matches("\\d+") ? Sizes.pixel(Integer.parseInt(text)) : Sizes.DEFAULT;
    }
}
