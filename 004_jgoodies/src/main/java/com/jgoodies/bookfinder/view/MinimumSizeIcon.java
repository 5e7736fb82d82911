package com.jgoodies.bookfinder.view;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Determines an icon's width and height is at least a specified size,
 * and paints in centered position. Useful especially when delegate
 * and decorator shall have the same size, e.g. when the delegate
 * is painted centered.
 */
final class MinimumSizeIcon implements Icon {

    /** The real icon. */
    private final Icon icon;
    /** The minimum width. */
    private final int minWidth;
    /** The minimum height. */
    private final int minHeight;

    /**
     * Constructs a <code>MinimumSizeIcon</code> with the specified delegate.
     * 
     * @param icon  the real icon that is drawn centered
     */
    private MinimumSizeIcon(Icon icon, int minWidth, int minHeight) {
        this.icon =  icon;
        this.minWidth  = minWidth;
        this.minHeight = minHeight;
    }

    MinimumSizeIcon(Icon icon, int minWidth, int minHeight, AccessMarker marker) {
        this(icon, minWidth, minHeight);
    }

    /**
     * Returns the icon's width.
     *
     * @return an int specifying the fixed width of the icon.
     */
    public int getIconWidth() {
        return Math.max((icon == null) ? 0 : icon.getIconWidth(), minWidth);
    }

    /**
     * Returns the icon's height.
     *
     * @return an int specifying the fixed height of the icon.
     */
    public int getIconHeight() {
        return Math.max((icon == null) ? 0 : icon.getIconHeight(), minHeight);
    }

    /**
     * Draw the icon at the specified location.  Icon implementations
     * may use the Component argument to get properties useful for
     * painting, e.g. the foreground or background color.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (icon == null) return;
        int dx = Math.max(0, (getIconWidth() - icon.getIconWidth()) / 2);
        int dy = Math.max(0, (getIconHeight() - icon.getIconHeight()) / 2);
        icon.paintIcon(c, g, x + dx, y + dy);
    }

}
