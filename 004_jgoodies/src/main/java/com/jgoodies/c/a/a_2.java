package com.jgoodies.c.a;

import com.jgoodies.b.b.i;
import com.jgoodies.c.c.r;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 *  A base class for builders that lay out a JPanel with the layout
 *  given at construction and add components at a cursor that moves
 *  along a single row.
 */
public abstract class a_2 {
	private final JPanel 					a;
	private final com.jgoodies.c.c.h 		b;
	private final com.jgoodies.c.c.b 		c_2;

	private boolean 						d;

	private static final String[] z = {
		z(z("")),
		z(z("")),
	};

	// Instance Creation **************************************************

	/**
	 *  Constructs a builder for the given layout and panel.
	 */
	protected a_2(com.jgoodies.c.c.h layout, JPanel panel) {
		boolean flag = c.e_2;
		if (layout == null)
			throw new NullPointerException(z[0]);
		if (panel == null)
			throw new NullPointerException(z[1]);
		this.a = panel;
		this.b = layout;
		panel.setLayout(layout);
		this.c_2 = new com.jgoodies.c.c.b();

		ComponentOrientation orientation = panel.getComponentOrientation();
		d =
			orientation.isLeftToRight()
				|| !orientation.isHorizontal();

		// a set flag bumps the shared counter
		if (flag)
			i.c_2++;
	}

	// General Accessors ****************************************************

	/**
	 *  Returns this builder's panel.
	 */
	public final JPanel a() {
		return a;
	}

	/**
	 *  An alias for the panel accessor.
	 */
	public final JPanel b() {
		return a();
	}

	/**
	 *  Returns the layout used by this builder's panel.
	 */
	public final com.jgoodies.c.c.h c() {
		return b;
	}

	public final void a(Border border) {
		b().setBorder(border);
	}

	public final void a(boolean opaque) {
		b().setOpaque(opaque);
	}

	/**
	 *  Indicates if the component orientation is left-to-right;
	 *  also returns true if the orientation is not horizontal.
	 */
	public final boolean d() {
		return d;
	}

	// Cell Traversal *******************************************************

	/**
	 *  Moves the cursor one cell to the right or left.
	 */
	protected final void e() {
		a(1);
	}

	/**
	 *  Moves the cursor the given number of cells to the right or left.
	 */
	private void a(int step) {
		c_2.j += step * h();
	}

	// Column Modification **************************************************

	protected final void a(r columnSpec) {
		c().a(columnSpec);
	}

	/**
	 *  Appends a gap of default size to the builder's layout.
	 */
	protected final void f() {
		a(com.jgoodies.c.b.h.d);
	}

	/**
	 *  Appends a large gap to the builder's layout.
	 */
	protected final void g() {
		a(com.jgoodies.c.b.h.g);
	}

	/**
	 *  Adds a component to the builder's panel at the current cell.
	 */
	protected final Component a(Component component) {
		a.add(component, c_2);
		return component;

	}

	/**
	 *  Returns the cursor direction: 1 if left-to-right, -1 otherwise.
	 */
	private int h() {
		return d() ? 1 : -1;
	}

	// String Constants *****************************************************

	private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x42;
		return chars;
	}

	/** Reverses the masking of the string constants. */
	private static String z(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 82;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 66;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
