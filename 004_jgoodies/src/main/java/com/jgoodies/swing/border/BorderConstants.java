package com.jgoodies.swing.border;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Borders shared by the components.
 */
public final class BorderConstants {

    /**
     * The border of read-only text areas: no insets, so that they line up with labels.
     */
    public static final Border TEXT_AREA = new EmptyBorder(0, 0, 0, 0);

    /**
     * One TEXT_AREA instance serves all text areas, as EmptyBorder keeps no per-component state.
     */
    private BorderConstants() {
        // Prevents instantiation
    }
}
