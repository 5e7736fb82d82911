package com.jgoodies.uifextras.widgets;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A JPanel that paints either a two-color horizontal gradient or a glow
 * into the background of the panel.<p>
 * 
 * The colors used for the panel depend on the current look&feel.
 */
public class GradientPanel extends JPanel {

    private static final Color clearColor = new Color(255, 255, 255, 0);

    private final boolean gradientEnabled;
    private static final String colorKey = decode(toChars(""));

    // Instance Creation **************************************************

    /**
     * Constructs a GradientPanel that shows the gradient.
     */
    public GradientPanel() {
        this(true);
    }

    /**
     * Constructs a GradientPanel that may or may not show a
     * background gradient depending on the given parameter.
     * 
     * @param gradientEnabled    flags if the background gradient shall be shown
     */
    public GradientPanel(boolean gradientEnabled) {
        super(new BorderLayout());
        this.gradientEnabled = gradientEnabled;
    }

    // Painting *********************************************************

    /**
     * Paints the background gradient or glow of this GradientPanel.
     */
    @Override
    protected void paintComponent(Graphics g) {
        paintBackground(g, this, getWidth(), getHeight(),
                isGradientEnabled());
    }

    /**
     * Checks and answers whether the components background
     * shall contain a gradient painting or the glow.
     * 
     * @return true to paint the gradient, and false otherwise
     */
    protected boolean isGradientEnabled() {
        return gradientEnabled;
    }

    /**
     * Paints plain white if the display is not true color,
     * otherwise the gradient or the glow.
     */
    public static void paintBackground(Graphics g, Component comp,
            int width, int height, boolean gradientEnabled) {

        int count = DescriptionPanel.counter;
        Graphics2D g2 = (Graphics2D) g;
        Rectangle bounds = g2.getClipBounds();
        int x = bounds != null && count == 0 ? bounds.x : 0;
        int y = bounds != null && count == 0 ? bounds.y : 0;
        int w = bounds != null && count == 0 ? bounds.width : width;
        int h = bounds != null && count == 0 ? bounds.height : height;
        if (!isTrueColor(comp)) {
            fillWhite(g2, x, y, w, h);
            if (count == 0) {
                return;
            }
        }

        if (gradientEnabled) {
            paintGradient(g2, x, y, w, h, width, height);
            if (count == 0) {
                return;
            }
        }
        paintGlow(g2, x, y, w, h, width, height);
    }

    private static void fillWhite(Graphics2D g2, int x, int y, int w,
            int h) {
        g2.setColor(Color.WHITE);
        g2.fillRect(x, y, w, h);
    }

    private static void paintGradient(Graphics2D g2, int x, int y,
            int w, int h, int width, int height) {
        Color background = lightenColor(UIManager
                .getColor(colorKey));
        GradientPaint gradient = new GradientPaint(100f, height, Color.WHITE,
                width, height, background);
        g2.setPaint(gradient);
        g2.fillRect(x, y, w, h);
    }

    private static void paintGlow(Graphics2D g2, int x, int y, int w,
            int h, int width, int height) {
        Color watermark = clampBrightness(UIManager
                .getColor(colorKey));

        // Paint the background
        g2.setColor(Color.WHITE);
        g2.fillRect(x, y, w, h);

        // Paint the drop-out lens
        GradientPaint lens = new GradientPaint(width - 50, height
                - 300, clearColor, width, height, watermark);
        g2.setPaint(lens);
        g2.fillRect(x, y, w, h);

        // Overdraw with the drop-out lens
        Composite oldComposite = g2.getComposite();
        g2.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, 0.5f));
        GradientPaint watermark2 = new GradientPaint(width - 300,
                height - 200, clearColor, width, height, watermark);
        g2.setPaint(watermark2);
        g2.fillRect(x, y, w, h);
        g2.setComposite(oldComposite);
    }

    private static Color lightenColor(Color color) {
        float minBrightness = 0.7f;
        float[] hsbValues = new float[3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(),
                color.getBlue(), hsbValues);
        float brightness = hsbValues[2];
        if (brightness > minBrightness) // The color is bright enough
            return color;
        else
            return Color.getHSBColor(hsbValues[0], hsbValues[1],
                    Math.max(minBrightness, brightness));
    }

    /**
     * Checks and answers if the given RGB color shall be changed, which
     * is the case if it is brighter than a threshold or darker than a
     * lower threshold. Differently bright colors are lightened or darkened
     * accordingly.
     * 
     * @param color   the color to be checked
     * @return the checked color, perhaps lightened or darkened
     */
    private static Color clampBrightness(Color color) {
        float[] hsbValues = new float[3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(),
                hsbValues);
        float h = hsbValues[0]; // Hue
        float s = hsbValues[1]; // Saturation
        float b = hsbValues[2]; // Brightness
        if (b > 0.8f)
            b *= 0.85f;
        b = Math.max(0.6f, Math.min(0.8f, b));
        return Color.getHSBColor(h, s, b);
    }

    /**
     * Checks and answers if the Toolkit's ColorModels pixel size is
     * at least 24, which means that the PC is configured to display
     * 16.7 million colors, which is also known as "true color".
     * 
     * @return true if the drawing shall be true color drawing
     */
    private static boolean isTrueColor(Component c) {
        return c.getToolkit().getColorModel().getPixelSize() >= 24;
    }

    // String Decoding ======================================================

    /**
     * Returns the characters of an encoded string; a single character
     * is XORed with the last key value.
     */
    private static char[] toChars(String s) {
        char[] obscureChars = s.toCharArray();
        if (obscureChars.length == 1)
            obscureChars[0] = (char) (obscureChars[0] ^ 0x6e);
        return obscureChars;
    }

    /**
     * Decodes the given characters with a repeating five-value XOR key.
     */
    private static String decode(char[] obscureChars) {
        int saltMod;
        for (int i = 0, length; i < (length = obscureChars.length); i++) {
            switch (i % 5) {
            case 0:
                saltMod = 0x13;
                break;
            case 1:
                saltMod = 0x2e;
                break;
            case 2:
                saltMod = 0x6d;
                break;
            case 3:
                saltMod = 0x2f;
                break;
            default:
                saltMod = 0x6e;
            }
            obscureChars[i] = (char) (obscureChars[i] ^ saltMod);
        }

        return new String(obscureChars).intern();
    }
}
