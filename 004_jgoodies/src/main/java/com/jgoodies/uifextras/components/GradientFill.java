package com.jgoodies.uifextras.components;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * GradientFill is a JComponent that paints a horizontal or vertical
 * gradient fill over its display area.
 * <p>
 * It is provided with convenience factory methods that produce
 * left/right gradient backdrops.
 */
public final class GradientFill extends JComponent {

	private final Color startColor;
	private final int orientation;	
	private final Color endColor;
	private final Color midColor;
	private final float ratio;

	private static final String[] messages = {
		/* 0 */ decode(toChars("")),
		/* 1 */ decode(toChars("")),
		/* 2 */ decode(toChars("")),
		/* 3 */ decode(toChars("")),
		/* 4 */ decode(toChars(""))
	};

	 /**
     * Creates a horizontal gradient fill that shows the given color in the
     * middle and fades it into a transparent color at the left/right borders.
     * 
     * @param color
     *            the base alpha color used to create two fading output colors
     * @return the gradient fill component
     */
    public static GradientFill createGradient(Color color) {
		return createGradient(toTransparent(color), color);
	}
	
	private static Color toTransparent(Color color) {		
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
	}
	
	/**
	 * Creates a horizontal gradient fill that fades the start color at the
	 * left/right borders into a different color in the middle.
	 * 
	 * @param startColor
	 *            the background color at the left and right borders
	 * @param endColor
	 *            the background color in the middle of the panel
	 * @return the gradient fill component
	 */
	public static GradientFill createGradient(Color startColor, Color endColor) {
		return createGradient(startColor, endColor, startColor);
	}
	
	/**
	 * Creates a horizontal gradient fill that fades an original start color
	 * into a different middle and end color.
	 * 
	 * @param startColor
	 *            the initial background color at the left edge
	 * @param midColor
	 *            the faded color in the middle of the panel
	 * @param endColor
	 *            the faded color at the right edge of the panel
	 * @return the gradient fill component
	 */
	public static GradientFill createGradient(Color startColor, Color midColor, Color endColor) {
		return new GradientFill(0, startColor, midColor, endColor, 0.5f);
	}
	
	/**
	 * @param orientation 0 for a horizontal, 90 for a vertical gradient
	 */
	public   GradientFill(int orientation,
			Color startColor, Color midColor, 
			Color endColor, float ratio) {
		this.orientation = orientation;
		this.startColor = startColor;
		this.midColor = midColor;
		this.endColor = endColor;
		this.ratio = ratio;
		
		if (orientation != 0 && orientation != 90) {
			throw new IllegalArgumentException(messages[2]);
		}
		if (startColor == null) throw new NullPointerException(messages[0]);
		if (midColor == null) throw new NullPointerException(messages[3]);
		if (endColor == null) throw new NullPointerException(messages[4]);
		if (ratio < 0f || ratio > 1f) throw new IllegalArgumentException(messages[1]);
	}

	@Override protected void paintComponent(Graphics g0) {
		
		Graphics2D g = (Graphics2D)g0;		
		final int w = getWidth();
		final int h = getHeight();
		if (orientation == 0) {			
			final int base = Math.round(w * this.ratio);
			if (this.ratio != 0) {
				g.setPaint(new GradientPaint(0, 0, startColor, base, 0, midColor));				
				g.fillRect(0, 0, base, h);
			}
			if (this.ratio != 1) {							
				g.setPaint(new GradientPaint(base, 0, midColor, w, 0, endColor));				
				g.fillRect(base, 0, w, h);
			}
		} else {			
			final int base = Math.round(h * this.ratio);
			if (this.ratio != 0) {
				g.setPaint(new GradientPaint(0, 0, startColor, 0, base, midColor));				
				g.fillRect(0, 0, w, base);
			}
			if (this.ratio != 1) {			
				g.setPaint(new GradientPaint(0, base, midColor, 0, h, endColor));				
				g.fillRect(0, base, w, h - base);
			}
		}
	}

	// Decoding of the enciphered string constants -----------------------------

    private static char[] toChars(final String s) {
        char[] cs = s.toCharArray();

        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ (char) 15);
        }
        return cs;
    }

    private static String decode(char[] xorChars) {
        final char[] cs = xorChars;

        for (int i = 0; i < cs.length; i++) {
            final char c = cs[i];
            final char xor;

            switch (i % 5) {
                case 0:
                    xor = 0x5e;
                    break;
                case 1:
                    xor = 0x1;
                    break;
                case 2:
                    xor = 0x61;
                    break;
                case 3:
                    xor = 0xb;
                    break;
                default:
                    xor = 0xf;
                    break;
            }
            cs[i] = (char) (c ^ xor);
        }
        return new String(cs).intern();
    }
}
