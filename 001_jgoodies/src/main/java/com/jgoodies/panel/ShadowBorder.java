package com.jgoodies.panel;

import com.jgoodies.core.util.Flags;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border that draws a one pixel line and a two pixel shadow at the right
 * and bottom edges.
 */
final class ShadowBorder extends AbstractBorder {

	private static final Insets insets = new Insets(1, 1, 3, 3);

	private static final String borderColorKey = decode(xorChars(""));

	private ShadowBorder() {
	}

	/**
	 * Returns the insets of the border.
	 *
	 * @param c
	 *            the component for which this border insets value applies
	 */
	public Insets getBorderInsets(Component c) {
		return insets;
	}

	/**
	 * Paints the border for the specified component with the specified position
	 * and size.
	 *
	 * @param c
	 *            the component for which this border is being painted
	 * @param g
	 *            the paint graphics
	 * @param x
	 *            the x position of the painted border
	 * @param y
	 *            the y position of the painted border
	 * @param w
	 *            the width of the painted border
	 * @param h
	 *            the height of the painted border
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		boolean b = TitledPanel.toggled;
		Color borderColor = UIManager.getColor(borderColorKey);
		if (borderColor == null) {
			borderColor = Color.GRAY;
		}
		Color shadow1 = new Color(borderColor.getRed(),
				borderColor.getGreen(), borderColor.getBlue(), 170);
		Color shadow2 = new Color(borderColor.getRed(),
				borderColor.getGreen(), borderColor.getBlue(), 70);

		g.translate(x, y);

		// draw outer border
		g.setColor(borderColor);
		g.fillRect(0, 0, w - 3, 1);
		g.fillRect(0, 0, 1, h - 3);
		g.fillRect(w - 3, 1, 1, h - 3);
		g.fillRect(1, h - 3, w - 3, 1);

		// draw first shadow line
		g.setColor(shadow1);
		g.fillRect(w - 3, 0, 1, 1);
		g.fillRect(0, h - 3, 1, 1);
		g.fillRect(w - 2, 1, 1, h - 3);
		g.fillRect(1, h - 2, w - 3, 1);

		// draw second shadow line
		g.setColor(shadow2);
		g.fillRect(w - 2, 0, 1, 1);
		g.fillRect(0, h - 2, 1, 1);
		g.fillRect(w - 2, h - 2, 1, 1);
		g.fillRect(w - 1, 1, 1, h - 2);
		g.fillRect(1, h - 1, w - 2, 1);

		g.translate(-x, -y);

		if (b)
			Flags.COUNTER2 = !Flags.COUNTER2;
	}

	ShadowBorder(BorderToken token) {
		this();
	}

	// JGoodies String decoders
	private static char[] xorChars(String string) {
		return xorChars(string, 97);
	}

	private static char[] xorChars(String string, int key) {
		final char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= key;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0, len = chars.length; i < len; i++)
			chars[i] ^= "O\u0002<Ca".charAt(i % 5);
		return new String(chars).intern();
	}
}
