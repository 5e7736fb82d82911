package com.jgoodies.c.a;

import com.jgoodies.c.c.r;
import com.jgoodies.c.c.s;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 *  A helper class that supports building bars of buttons.
 *  This builder creates a layout with a single row and
 *  no initial columns; columns are appended while buttons,
 *  gaps and glue are added.
 */
public class b
	extends a_2 {

	/** Used for this builder's layout construction. */
	private final static r[] e_2;
	private final static s[] f;

	private boolean g = com.jgoodies.c.d.e.c()
			.s();

	private static final String[] z = {
		z(z("")),
		z(z("")),
	};

	static {
		e_2 = new r[0];
		f = new s[] { s.f(z(z(""))) };
	}

	// Instance Creation ****************************************************

	/**
	 * Constructs a button bar builder for an internally created JPanel.
	 */
	public b() {
		this(new JPanel(null));
	}

	/**
	 * Constructs a button bar builder on the given panel and makes
	 * the panel non-opaque.
	 *
	 * @param panel     the panel to build upon
	 */
	public b(JPanel panel) {
		super(new com.jgoodies.c.c.h(e_2, f), panel);
		a(false);
	}

	// Building *************************************************************

	/**
	 * Adds a glue column to this bar.
	 */
	public void i() {
		a(com.jgoodies.c.b.a_2.g);
	}

	/**
	 * Appends a column with the default spacing size and moves the
	 * cursor to the next cell.
	 */
	public void j() {
		f();
		e();
	}

	/**
	 *  Appends a column with the large spacing size and moves the
	 *  cursor to the next cell.
	 */
	public void k() {
		g();
		e();
	}

	/**
	 *  Adds the given button component to this bar.
	 */
	public void a(JComponent component) {
		component.putClientProperty(z[1], Boolean.TRUE);
		c().a(com.jgoodies.c.b.h.h);
		a((Component) component);
		e();
	}

	/**
	 *  Adds a button for the given action to this bar.
	 */
	public void a(Action action) {
		if (action == null)
			throw new NullPointerException(z[0]);
		a(new JButton(action));
	}

	// String Constants *****************************************************

	private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x77;
		return chars;
	}

	/** Reverses the masking of the string constants. */
	private static String z(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 40;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 119;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

}
