package com.jgoodies.c.a;

import com.jgoodies.b.b.i;
import com.jgoodies.c.c.r;
import com.jgoodies.c.c.s;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;

/**
 *  A base class for form builders that add components to a container
 *  at a cursor that moves over the columns and rows of its layout.
 *
 */
public abstract class c {
	private final Container a;
	private final com.jgoodies.c.c.h b;
	private final com.jgoodies.c.c.b c_2;

	private boolean d;

	public static boolean e_2;

	private static final String[] z = {
		z(z("")),
		z(z("")),
	};


	public c(com.jgoodies.c.c.h layout, Container container) {
		boolean flag = c.e_2;
		if (layout == null)
			throw new NullPointerException(z[0]);
		if (container == null)
			throw new NullPointerException(z[1]);
		this.a = container;
		this.b = layout;
		container.setLayout(layout);
		this.c_2 = new com.jgoodies.c.c.b();

		ComponentOrientation orientation = container.getComponentOrientation();
		d =
			orientation.isLeftToRight()
				|| !orientation.isHorizontal();

		// a non-zero shared counter toggles the flag
		if (i.c_2 != 0)
			c.e_2 = !flag;

	}

	public final Container a() {
		return a;
	}

	public final com.jgoodies.c.c.h b() {
		return b;
	}

	public final int c() {
		return b().a();
	}

	public final int d() {
		return b().b();
	}

	public final boolean e() {
		return d;
	}

	public final int f() {
		return c_2.j;
	}
	public final void a(int x) {
		c_2.j = x;
	}
	public final int g() {
		return c_2.k;
	}

	// Cell Traversal *******************************************************

	/**
	 * Moves the X-position one column to the right or left.
	 */
	public final void h() {
		b(1);
	}

	/**
	 * Moves the X-position the specified number of columns to the
	 * right or left.
	 *
	 * @param offset    the number of X positions to move
	 */
	public final void b(int offset) {
		c_2.j += offset * n();
	}

	/**
	 * Moves the Y-position the specified number of rows down.
	 *
	 * @param offset    the number of Y positions to move
	 */
	public final void c(int offset) {
		c_2.k += offset;
	}

	/**
	 * Moves the Y-position one row down and re-sets the
	 * X-position to the leading column.
	 */
	public final void i() {
		d(1);
	}

	/**
	 * Moves the Y-position the specified number of rows down
	 * and re-sets the X-position to the leading column.
	 *
	 * @param rowCount  the number of rows to advance
	 */
	public final void d(int rowCount) {
		c(rowCount);
		a(m());
	}

	// Row/Column Modification **********************************************

	/**
	 * Appends the given column spec to the layout.
	 *
	 * @param columnSpec the column's specification
	 */
	public final void a(r columnSpec) {
		b().a(columnSpec);
	}

	/**
	 * Appends a gap column of default size to the builder's layout.
	 */
	public final void j() {
		a(com.jgoodies.c.b.h.d);
	}

	/**
	 * Appends another gap column to the builder's layout.
	 */
	public final void k() {
		a(com.jgoodies.c.b.h.f);
	}

	/**
	 * Appends the given row spec to the layout.
	 *
	 * @param rowSpec     the row's specification
	 */
	public final void a(s rowSpec) {
		b().a(rowSpec);
	}

	/**
	 *  Adds a component to the builder's container with the
	 *  given constraints.
	 */
	public Component a(
		Component component,
		com.jgoodies.c.c.b constraints) {
		a.add(component, constraints);
		return component;
	}

	/**
	 *  Adds a component to the builder's container at the current
	 *  column and row positions.
	 */
	public final Component a(Component component) {
		a(component, c_2);
		return component;
	}

	// Building Helper Methods ******************************************

	/**
	 *  Returns this builder's cell constraints used for
	 *  adding components to the container at the current cell.
	 */
	protected final com.jgoodies.c.c.b l() {
		return c_2;
	}

	/**
	 * Returns the leading column: 1 if left-to-right,
	 * the column count otherwise.
	 */
	protected int m() {
		return e()
			? 1
			: c();
	}

	/**
	 *  Returns the cursor direction: 1 if left-to-right, -1 otherwise.
	 */
	protected final int n() {
		return e() ? 1 : -1;
	}

	/**
	 *  Creates and returns constraints for a component
	 *  that spans the given number of columns.
	 */
	protected final com.jgoodies.c.c.b e(int columnSpan) {
		int x =
			e()
				? f()
				: f() + 1 - columnSpan;
		return new com.jgoodies.c.c.b(
			x,
			g(),
			columnSpan,
			l().m);
	}

	// String Constants *****************************************************

	private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x6c;
		return chars;
	}

	/** Reverses the masking of the string constants. */
	private static String z(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 81;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 31;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 108;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

}
