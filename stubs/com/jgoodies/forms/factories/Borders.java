package com.jgoodies.forms.factories;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import com.jgoodies.forms.layout.ComponentSizes;

/**
 * Stand-in for the form-layout library's border factory: empty borders measured
 * in dialog units of the bordered component's font, and borders from encoded sizes.
 */
public final class Borders {

    public static final Border DIALOG_BORDER = new DialogUnitBorder(7, 7, 7, 7);

    public static final Border TAB_BORDER = new DialogUnitBorder(4, 4, 4, 4);

    public static final Border tabContent = TAB_BORDER;

    public static final Border buttonBar = new DialogUnitBorder(6, 0, 0, 0);

    public static final Border labelledPanel = new DialogUnitBorder(4, 7, 4, 7);

    private Borders() {
    }

    /**
     * Creates an empty border from comma-separated sizes in pixels,
     * in the order top, left, bottom, right; a missing or other item is 0.
     */
    public static Border createBorder(String encodedSizes) {
        int[] insets = new int[4];
        String[] items = encodedSizes.split(",");
        for (int i = 0; i < Math.min(items.length, insets.length); i++) {
            String item = items[i].trim();
            // An item with a unit, such as 4dlu, gives 0 here, unlike the library, which parses
            // units.
            insets[i] = item.matches("\\d+") ? Integer.parseInt(item) : 0;
        }
        return new EmptyBorder(insets[0], insets[1], insets[2], insets[3]);
    }

    /** An empty border whose insets are dialog units of the component's font. */
    private static final class DialogUnitBorder extends AbstractBorder {

        private final int top;
        private final int left;
        private final int bottom;
        private final int right;

        DialogUnitBorder(int top, int left, int bottom, int right) {
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.top = ComponentSizes.heightFor(top, c);
            insets.left = ComponentSizes.widthFor(left, c);
            insets.bottom = ComponentSizes.heightFor(bottom, c);
            insets.right = ComponentSizes.widthFor(right, c);
            return insets;
        }
    }
}
