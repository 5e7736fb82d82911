package com.jgoodies.c.a;

import com.jgoodies.c.c.s;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builds forms row by row: adds labels and components and appends
 * rows and gap rows to the layout as needed.
 *
 */
public final class g
	extends f {
	private s i = com.jgoodies.c.b.h.k;
	private s j = com.jgoodies.c.b.h.q;
	private s k = com.jgoodies.c.b.h.r_2;
	private int l = 0;

	private boolean m = false;

	// Instance Creation **************************************************

	/**
	 * Creates a new form builder for an internally created panel.
	 *
	 * @param layout the layout to use
	 */
	public g(com.jgoodies.c.c.h layout) {
		this(layout, new JPanel(null));
	}

	/**
	 * Creates a new form builder for the given panel.
	 *
	 * @param layout the layout to use
	 * @param panel the panel to build upon
	 */
	public g(com.jgoodies.c.c.h layout, JPanel panel) {
		this(layout, null, panel);
	}

	/**
	 * Creates a new form builder with the given ResourceBundle
	 * for the given panel.
	 *
	 * @param layout the layout to use
	 * @param bundle the bundle, may be null
	 * @param panel the panel to build upon
	 */
	public g(com.jgoodies.c.c.h layout, ResourceBundle bundle, JPanel panel) {
		super(layout, bundle, panel);
	}

	// General Accessors & Mutators *****************************************

	public s s() {
		return i;
	}

	public int t() {
		return l;
	}

	public boolean u() {
		return m;
	}

	// Row Management and Component Appending ******************************

	/**
	 * Adds a component that spans a single column.
	 *
	 * @param component     the component to be inserted
	 */
	public void b(Component component) {
		a(component, 1);
	}

	/**
	 * Adds a component that spans the given number of columns,
	 * advancing to a new row first if the current one is full.
	 *
	 * @param component the component to be added
	 * @param columnSpan the number of columns the component spans
	 */
	public void a(Component component, int columnSpan ) {
		v();
		b(j);
		w();
		a(component, e(columnSpan));
		b(columnSpan + 1);
	}

	// Building Labels with the Component Factory **********************************

	/**
	 * Creates, adds and returns a label with the given text.
	 *
	 * @param text        the labels text
	 * @return the configured label
	 */
	public JLabel a(String text) {
		JLabel label = q().a(text);
		b(label);
		return label;
	}

	/**
	 * Adds a label and a component that spans a single column.
	 *
	 * @param text      the label text that may contain a mnemonic
	 * @param component the component being labelled
	 * @return the configured label
	 */
	public JLabel a(String text, Component component) {
		return a(text, component, 1);
	}

	/**
	 * Creates, configures and adds a label for a component that spans the given
	 * number of columns.
	 *
	 * @param text        the label text that may contain a mnemonic
	 * @param component     the component being labelled
	 * @param columnSpan   the component's column span
	 * @return the configured label
	 */
	public JLabel a(
		String text,
		Component component,
		int columnSpan) {
		JLabel label = a(text);
		label.setLabelFor(component);
		a(component, columnSpan);
		return label;
	}

	// Building Helper Methods ******************************************

	/**
	 * Returns the leading column shifted by the extra offset.
	 */
	protected int m() {
		return super.m() + t() * n();
	}

	/**
	 * Advances a row if the cursor is past the last column.
	 */
	private void v() {
		if ((e() && (f() > c()))
			|| (!e() && (f() < 1))) {
			i();
		}
	}

	/**
	 * Appends the given gap row and advances a row if the cursor
	 * is past the first row and past the layout's rows.
	 *
	 * @param gap the gap row spec
	 */
	private void b(s gap) {
		if (g() != 1 && g() > d()) {
			if (g() <= d() && x() == gap) {
				return;
			}
			a(gap);
			i();
			return;
		}
	}

	/**
	 * Appends a row if the cursor is past the layout's rows.
	 */
	private void w() {
		// Append only to rows that have not yet been added
		if (g() <= d()) {
			return;
		}
		a(s());
		if (u()) {
			b().d(g());
		}
	}

	/**
	 * Returns the row spec at the cursor's row.
	 */
	private s x() {
		return b().b(g());
	}

}
