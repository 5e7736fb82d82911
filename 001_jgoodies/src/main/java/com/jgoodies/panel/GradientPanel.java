package com.jgoodies.panel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Paint;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel that, while opaque, paints a horizontal gradient from its background
 * to a color of the look and feel.
 */
final class GradientPanel extends JPanel {

	private static final String strings = decode(xorChars(""));

	private GradientPanel(LayoutManager layout, Color bgColor) {
		super(layout);
		setBackground(bgColor);
	}

	public void paintComponent(Graphics grphcs) {
		super.paintComponent(grphcs);
		if (!isOpaque()) {
			return;
		}
		Color control = UIManager.getColor(strings);
		int width = getWidth();
		int height = getHeight();
		Graphics2D g2 = (Graphics2D) grphcs;
		Paint storedPaint = g2.getPaint();
		Paint p;
		p = new GradientPaint(0.0F, 0.0F, getBackground(), width, 0.0F, control);
		g2.setPaint(p);
		g2.fillRect(0, 0, width, height);
		g2.setPaint(storedPaint);
	}

	GradientPanel(LayoutManager layout, Color bgColor, BorderToken token) {
		this(layout, bgColor);
	}

	private static char[] xorChars(String string) {
		return xorChars(string, 3);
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
			chars[i] ^= "J\u0010\u001bD\u0003".charAt(i % 5);
		return new String(chars).intern();
	}
}
