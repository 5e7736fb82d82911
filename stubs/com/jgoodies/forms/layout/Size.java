package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

/**
 * Stand-in for the form-layout library's size of a column or row.
 * A size turns into pixels for the components that sit in one column or row.
 */
public interface Size {

    /**
     * Returns this size in pixels.
     *
     * @param container  the laid out container
     * @param components the visible components that span only this column or row
     * @param horizontal true for a column, false for a row
     * @param preferred  true to measure preferred sizes, false for minimum sizes
     * @return the size in pixels
     */
    int pixels(Container container, List<Component> components, boolean horizontal, boolean preferred);
}
