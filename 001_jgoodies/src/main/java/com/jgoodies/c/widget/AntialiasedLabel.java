package com.jgoodies.c.widget;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.plaf.FontUIResource;

/**
 * Like a <code>JLabel</code> but with optional antialiased text.
 */

public class AntialiasedLabel extends JLabel {

    /**
     * Holds the label's font's style.
     */
    private int fontStyle;

    /**
     * Holds the label's font size delta.
     */
    private int sizeDelta;

    /**
     * Checks and answers whether the label's text is
     * drawn using anti-aliased painting.
     */
    private boolean antialiased;

    // Instance Creation ********************************************************

    /**
     * Creates a label with the specified text and a plain font style.
     *
     * @param text the text to be displayed by the label
     * @param antialias whether to apply anti-aliased painting
     */
    public AntialiasedLabel(String text, boolean antialias) {
        this(text, Font.PLAIN, 0, antialias);
    }

    /**
     * Creates a label with the specified text, font style and size delta.
     *
     * @param text the text to be displayed by the label
     * @param fontStyle the font style (e.g. bold, italic)
     * @param sizeDelta the delta to add to the default size
     * @param antialias whether to apply anti-aliased painting
     */
    public AntialiasedLabel(String text,
                            int fontStyle,
                            int sizeDelta,
                            boolean antialias) {
        super(text);
        this.fontStyle = fontStyle;
        this.sizeDelta = sizeDelta;
        this.antialiased = antialias;
        updateUI();
    }

    public int getSizeDelta() {
        return sizeDelta;
    }

    public boolean isAntialiased() {
        return antialiased;
    }

    // UI Concerns **************************************************************

    /**
     * Maintains the label's font's style and size delta.<p>
     *
     * Invoked when the UI properties change, for instance changing this
     * label's look&feel.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        Font font = getFont();
        if (0 == getSizeDelta()) {
            if (font.getStyle() == fontStyle) {
                return;
            }
            setFont(new FontUIResource(font.deriveFont(fontStyle)));
            if (antialiasFlag == 0) {
                return;
            }
        }
        setFont(new FontUIResource(
                new Font(
                        font.getName(),
                        fontStyle,
                        font.getSize() + getSizeDelta())));

    }


    // Overriding Superclass Behavior *******************************************

    /**
     * If this label is anti-aliased, turns on text anti-aliasing
     * while painting, else just forwards that task to super.
     *
     * @param graphics the <code>Graphics</code> object
     */
    @Override
    public void paint(Graphics graphics) {
        if (!isAntialiased()) {
            super.paint(graphics);
            return;
        }
        Graphics2D g2d = (Graphics2D) graphics;
        RenderingHints.Key hintKey = RenderingHints.KEY_TEXT_ANTIALIASING;
        Object hintValueOn = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
        Object oldAntiAliasingValue = g2d.getRenderingHint(hintKey);
        if (hintValueOn != oldAntiAliasingValue) {
            g2d.setRenderingHint(hintKey, hintValueOn);
            if (AntialiasedLabel.antialiasFlag != 0) oldAntiAliasingValue = null;
        } else {
            oldAntiAliasingValue = null;
        }

        super.paint(g2d);
        // Restore the previous hint, if one was replaced.
        if (oldAntiAliasingValue != null) {
            g2d.setRenderingHint(hintKey, oldAntiAliasingValue);
        }
    }

    public static int antialiasFlag = 0;
}
