package com.jgoodies.uifextras.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public final class TwoToneBorder extends AbstractBorder {

    private static final Insets insets;

    private final int style;

    private static final String[] strings;

    static {
        strings = new String[] {decode(toChars("")), decode(toChars("")),
                decode(toChars(""))};
        insets = new Insets(1, 1, 1, 1);
    }


    /**
     * Constructs a TwoToneBorder according to the given style.
     *
     * @param style  1 paints the left and top edges light and the right and
     *               bottom edges dark; any other value the other way round
     */
    public TwoToneBorder(int style) {
        this.style = style;
    }


    /**
     * Returns the border margins of 1 on all sides.
     *
     * @return an Insets with top, bottom, left, right borders of 1
     */
    public Insets getBorderInsets(Component c) {
        return insets;
    }



    // Helper Code *********************************************************

    /**
     * Looks up and returns the themed light color.
     */
    private Color getLightColor() {
        Color color = UIManager.getColor(strings[2]);
        return color != null
            ? color
            : UIManager.getColor(strings[1]);
    }


    /**
     * Paints the border. The source of the color data is dependent upon
     * the L&F.
     *
     * @param c the Component with this border
     * @param g the Graphics context used for painting
     * @param x the left edge of the border
     * @param y the top edge of the border
     * @param w the width of the border
     * @param h the height of the border
     */
    public void paintBorder(
            Component c,
            Graphics g,
            int x,
            int y,
            int w,
            int h) {
        int mode = ComponentFactory.mode;
        int width = w;
        int height = h;
        g.translate(x, y);
        Color lightShadow = getLightColor();
        Color darkShadow = UIManager.getColor(strings[0]);

        // left
        g.setColor( (style == 1) ? lightShadow : darkShadow);
        g.drawLine(0, 1, 0, height - 2);

        // top
        g.drawLine(0, 0, width - 1, 0);

        // right
        g.setColor( (style == 1) ? darkShadow : lightShadow);
        g.drawLine(width - 1, 0, width - 1, height - 1);

        // bottom
        g.drawLine(0, height - 1, width - 1, height - 1);

        g.translate( -x, -y);
        if (mode != 0) {
            int i = com.jgoodies.a.b.l.c_2;
            i++;
            com.jgoodies.a.b.l.c_2 = i;
        }
    }

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 72;
            return chars;
        }
        return chars;
    }

    private static String decode(char[] s) {
        int limit = s.length;
        for (int i = 0; i < limit; i++) {
            s[i] ^= (i % 5) == 0
                    ? 20
                    : (i % 5) == 1
                            ? 17
                            : (i % 5) == 2 ? 34 : (i % 5) == 3 ? 24 : 72;
        }
        return new String(s).intern();
    }
}
