package com.jgoodies.c.a;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 *  A form builder that works on a JPanel and adds labels and
 *  text components created by a lazily obtained component factory.
 *
 */
public class d	extends c {
	private com.jgoodies.c.b.d f;

	public d(com.jgoodies.c.c.h layout) {
		this(layout, new JPanel(null));
	}

	public d(com.jgoodies.c.c.h layout, JPanel panel) {
		super(layout, panel);
	}

	// General Accessors & Mutators *****************************************

	/** returns the panel provided by the builder class. */
	public final JPanel o() {
		return (JPanel) a();
	}

	public final void a(Border border) {
		o().setBorder(border);
	}

	public final void p() {
		a(com.jgoodies.c.b.a_2.h);
	}

	public final void a(boolean opaque) {
		o().setOpaque(opaque);
	}

	// Building Taking Labels into Account *******************************

	public final JLabel a(
		String textWithMne,
		com.jgoodies.c.c.b cc) {
		JLabel label = q().a(textWithMne);
		a(label, cc);
		return label;
	}

	public final JComponent b(
			String text,
		com.jgoodies.c.c.b cc) {
		int leftRight = e() ?
				SwingConstants.LEFT : SwingConstants.RIGHT;
		JComponent component = q().a(text, leftRight);
		a(component, cc);
		return component;
	}

	// Lazy Accessor for the Component Factory **************************

	public final com.jgoodies.c.b.d q() {
		if (f == null) {
			f = com.jgoodies.c.b.e.a();
		}
		return f;
	}
}
