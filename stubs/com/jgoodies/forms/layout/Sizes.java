package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Stand-in for the form-layout library's size factory: the component size,
 * dialog units and bounded sizes.
 */
public final class Sizes {

    /**
     * The size of the components: their preferred size if the container has room
     * for it, else their minimum size.
     */
    public static final Size DEFAULT = (container, components, horizontal, preferred) -> {
        int max = 0;
        for (Component component : components) {
            Dimension size = preferred ? component.getPreferredSize() : component.getMinimumSize();
            max = Math.max(max, horizontal ? size.width : size.height);
        }
        return max;
    };

    private Sizes() {
    }

    /** A size in horizontal dialog units of the container's font. */
    public static Size dluX(int dlu) {
        return (container, components, horizontal, preferred) -> ComponentSizes.widthFor(dlu, container);
    }

    /** A size in vertical dialog units of the container's font. */
    public static Size dluY(int dlu) {
        return (container, components, horizontal, preferred) -> ComponentSizes.heightFor(dlu, container);
    }

    /**
     * The basis size kept within a lower and an upper bound; a null bound does not apply.
     */
    public static Size bounded(Size basis, Size lowerBound, Size upperBound) {
        return (container, components, horizontal, preferred) -> {
            int pixels = basis.pixels(container, components, horizontal, preferred);
            if (lowerBound != null) {
                pixels = Math.max(pixels, lowerBound.pixels(container, components, horizontal, preferred));
            }
            if (upperBound != null) {
                pixels = Math.min(pixels, upperBound.pixels(container, components, horizontal, preferred));
            }
            return pixels;
        };
    }

    static Size pixel(int pixels) {
        return (container, components, horizontal, preferred) -> pixels;
    }
}
