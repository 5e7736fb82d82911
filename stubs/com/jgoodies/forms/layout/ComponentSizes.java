package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

/**
 * Stand-in for the form-layout library's dialog-unit conversion: a horizontal
 * dialog unit is a quarter of the font's average character width, a vertical one
 * an eighth of its height. The font is the component's, else the default font.
 */
public final class ComponentSizes {

    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final Graphics2D GRAPHICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    private static Font defaultFont;

    private ComponentSizes() {
    }

    /** Sets the font used for components without a font; null restores the label font. */
    public static void setDefaultFont(Font font) {
        defaultFont = font;
    }

    /** Returns the pixel width of the given horizontal dialog units. */
    public static int widthFor(int dlu, Component component) {
        FontMetrics metrics = metrics(component);
        double averageWidth = metrics.stringWidth(ALPHABET) / (double) ALPHABET.length();
        return (int) Math.round(dlu * averageWidth / 4);
    }

    /** Returns the pixel height of the given vertical dialog units. */
    public static int heightFor(int dlu, Component component) {
        return (int) Math.round(dlu * metrics(component).getHeight() / 8.0);
    }

    private static FontMetrics metrics(Component component) {
        Font font = component == null ? null : component.getFont();
        if (font == null) {
            font = defaultFont != null ? defaultFont : UIManager.getFont("Label.font");
        }
        if (font == null) {
            font = new Font(Font.DIALOG, Font.PLAIN, 12);
        }
        synchronized (GRAPHICS) {
            return GRAPHICS.getFontMetrics(font);
        }
    }
}
