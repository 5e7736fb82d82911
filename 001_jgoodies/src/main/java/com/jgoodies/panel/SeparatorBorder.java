package com.jgoodies.panel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border intended for the tool bar area. Renders a one pixel top and left
 * border and a one pixel bottom border, each in a color of the look and feel.
 */
final class SeparatorBorder extends AbstractBorder {

	private static final Insets insets = new Insets(1, 1, 1, 0);

	private static final String[] strings = {
			decode(xorChars("")), decode(xorChars("")) };

	private SeparatorBorder() {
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
		g.translate(x, y);
		g.setColor(UIManager.getColor(strings[0]));
		g.fillRect(0, 0, w, 1);
		g.fillRect(0, 1, 1, h - 1);
		g.setColor(UIManager.getColor(strings[1]));
		g.fillRect(0, h - 1, w, 1);
		g.translate(-x, -y);
	}

	SeparatorBorder(BorderToken token) {
		this();
	}

	// JGoodies String decoders
	private static char[] xorChars(String string) {
		return xorChars(string, 122);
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
			chars[i] ^= "O\u0019\u0001\u0003z".charAt(i % 5);
		return new String(chars).intern();
	}
}
