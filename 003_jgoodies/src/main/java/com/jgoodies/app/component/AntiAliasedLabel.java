package com.jgoodies.app.component;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.plaf.FontUIResource;

/**
 * A label that can render its text with anti aliasing. Allows configurations of the font style, size and anti aliasing.
 */
public class AntiAliasedLabel extends JLabel {
    /**
     * Holds the current font style.
     */
    private int fontStyle;

    /**
     * Holds the font size delta.
     */
    private int fontSizeDelta;

    /**
     * Holds if anti aliasing is used.
     */
    private boolean antiAliased;

    // Instance Creation ****************************************************

    /**
     * Constructs a label with the given text, using the given font style and font size delta and switching anti aliasing on or off.
     * 
     * @param text
     *            the label's initial text
     * @param style
     *            the label's font style
     * @param fontSizeDelta
     *            the label's font size delta
     * @param isAntiAliased
     *            the anti aliasing flag
     */
    public AntiAliasedLabel(String text, int style, int fontSizeDelta, boolean isAntiAliased) {
        super(text);
        fontStyle = style;
        this.fontSizeDelta = fontSizeDelta;
        antiAliased = isAntiAliased;

        updateUI();
    }

    // Accessing ************************************************************

    /**
     * Returns the label's font size delta.
     * 
     * @return 0, if the default size is to be used
     */
    public int getFontSizeDelta() {
        return fontSizeDelta;
    }

    /**
     * Checks and answers whether or not this labels uses anti aliasing.
     * 
     * @return true if this labels uses anti aliasing
     */
    public boolean isAntiAliased() {
        return antiAliased;
    }

    // Look&Feel management ************************************************

    /**
     * Paints the label.
     * 
     * @see JLabel#paint
     */
    @Override
    public void paint(Graphics g) {
        if (!isAntiAliased()) {
            super.paint(g);
        } else {
            Graphics2D g2 = (Graphics2D) g;
            RenderingHints.Key key = RenderingHints.KEY_TEXT_ANTIALIASING;
            Object oldVal = null;
            Object newVal = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
            Object val = g2.getRenderingHint(key);
            if (newVal != val) {
                g2.setRenderingHint(key, newVal);
                oldVal = val;

                if (ActionMenuItem.compatMode) {
                    oldVal = null;
                }
            }
            super.paint(g2);
            if (oldVal != null) {
                g2.setRenderingHint(key, oldVal);
            }
        }
    }

    /**
     * Notification from the {@code UIManager} that the L&F has changed. Reapplies the configured font style and size delta.
     * 
     * @see JComponent#updateUI
     */
    @Override
    public void updateUI() {
        super.updateUI();
        Font font = getFont();

        if (0 == getFontSizeDelta()) {
            if (font.getStyle() == fontStyle) {
                return;
            }
            setFont(new FontUIResource(font.deriveFont(fontStyle)));
            if (!ActionMenuItem.compatMode) {
                return;
            }
        }
        setFont(new FontUIResource(new Font(font.getName(), fontStyle, font.getSize() + getFontSizeDelta())));
    }
}
