package com.jgoodies.uifextras.components;

import com.jgoodies.common.base.BaseController;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A one pixel border that paints its top and left edges in one color and
 * its bottom and right edges in another color. The orientation decides
 * which color goes to which edges.
 */
public final class EdgeBorder extends AbstractBorder {

	private static final Insets INSETS;

	/**
	 * Selects which color is used for the top and left edges.
	 */
	private final int orientation;

	// Fake-String Resources **************************************************
	
	private static final String strings[] = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")) };

	static {
		INSETS = new Insets(1, 1, 1, 1);
	}

	public EdgeBorder(int orientation) {
		this.orientation = orientation;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return INSETS;
	}

	/**
	 * Returns the edge color from the UI defaults, falling back to a second
	 * UI default if the first one is missing.
	 */
	private Color getEdgeColor() {
		Color color = UIManager.getColor(strings[2]);
		return color != null ? color : UIManager.getColor(strings[1]);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		boolean legacy = ComponentFactory.legacy;
		g.translate(x, y);
		Color edgeColor = getEdgeColor();
		Color otherColor = UIManager.getColor(strings[0]);
		// Top and left edges.
		g.setColor(orientation == 1 ? edgeColor : otherColor);
		g.drawLine(0, 1, 0, height - 2);
		g.drawLine(0, 0, width - 1, 0);
		// Bottom and right edges.
		g.setColor(orientation == 1 ? otherColor : edgeColor);
		g.drawLine(width - 1, 0, width - 1, height - 1);
		g.drawLine(0, height - 1, width - 1, height - 1);
		g.translate(-x, -y);
		if (legacy) {
			BaseController.counter++;
		}
	}
	
	// Fake String Resources Internals ****************************************
	
	private static char[] toChars(String s) {
		char[] cbuf = s.toCharArray();
		if (cbuf.length == 1)
			cbuf[0] ^= 0x5a;
		return cbuf;
	}
	
	private static String decode(char[] s) {
		int c, i, key;
		for (i = 0, c = s.length; i < c; i++) {
			switch (i % 5) {
			case 0:
				key = 2;
				break;
			case 1:
				key = 116;
				break;
			case 2:
				key = 84;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 90;
				break;
			}
			s[i] = (char) (s[i] ^ key);
		}
		return new String(s).intern();
	}

}
