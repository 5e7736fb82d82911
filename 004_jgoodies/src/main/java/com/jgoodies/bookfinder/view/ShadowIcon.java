package com.jgoodies.bookfinder.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * Can paint a shadow to another Icon.
 */
final class ShadowIcon implements Icon {

    private final Icon icon;
    private final boolean plain;

    /**
     * Constructs a <code>ShadowIcon</code> with the specified delegate.
     *
     * @param icon   the decorated icon
     * @param plain  only paint the delegate?
     */
    private ShadowIcon(Icon icon, boolean plain) {
        this.icon  = icon;
        this.plain = plain;
    }

    ShadowIcon(Icon icon, boolean plain, AccessMarker marker) {
        this(icon, plain);
    }

    /**
     * Returns the icon's width.
     *
     * @return an int specifying the fixed width of the icon.
     */
    public int getIconWidth() {
        return icon.getIconWidth() + 4;
    }

    /**
     * Returns the icon's height.
     *
     * @return an int specifying the fixed height of the icon.
     */
    public int getIconHeight() {
        return icon.getIconHeight() + 4;
    }

    /**
     * Draw the icon at the specified location.  Icon implementations
     * may use the Component argument to get properties useful for
     * painting, e.g. the foreground or background color.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        icon.paintIcon(c, g, x + 1, y + 1);

        int width  = getIconWidth();
        int height = getIconHeight();
        if (plain || width < 10) return;

        Graphics2D g2 = (Graphics2D) g;
        g2.translate(x, y);

        int shadowWidth  = width - 4;
        int shadowHeight = height - 4;
        g2.setColor(SHADOW_LIGHT);
        g2.fillRect(1, 0, shadowWidth, 1);
        g2.fillRect(0, 1, 1, shadowHeight);
        g2.fillRect(width - 1, 3, 1, shadowHeight - 1);
        g2.fillRect(3, height - 1, shadowWidth - 1, 1);
        g2.setColor(SHADOW_MID);
        g2.fillRect(width - 2, 2, 1, shadowHeight);
        g2.fillRect(2, height - 2, shadowWidth, 1);
        g2.setColor(SHADOW_DARK);
        g2.fillRect(width - 3, 1, 1, shadowHeight);
        g2.fillRect(1, height - 3, shadowWidth + 1, 1);

        g2.translate(-x, -y);
    }

    private static final Color SHADOW_DARK  = new Color(187, 187, 187);
    private static final Color SHADOW_MID   = new Color(220, 220, 220);
    private static final Color SHADOW_LIGHT = new Color(244, 244, 244);

}
