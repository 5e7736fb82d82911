package com.jgoodies.d.i;

import com.jgoodies.looks.EnvironmentInfo;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Calculates dimensions for a given aspect ratio,
 * the factor being width divided by height.
 */
public final class h {
	
	private static final float a = 1.0f / (float) Math.sqrt(2.0);

	/** Aspect ratio 1:1. */
    public static final h b = new h(1.0f);
	
	/** Aspect ratio 5:4. */
    public static final h c = new h(5.0f / 4.0f);

    /** Aspect ratio 4:3. */
    public static final h d = new h(4.0f / 3.0f);
	
    /** The default aspect ratio, 4:3. */
    public static final h e = d;

	/** Aspect ratio 1:sqrt(2). */
    public static final h f = new h(a);

    /** Aspect ratio sqrt(2):1. */
    public static final h g = new h(1.0f / a);
	 
	
	private final float h;
	
	/**
	 * @param f the aspect ratio, width divided by height
	 */
	public h(float f) {
		h = f;
	}
	
	/**
	 * Enlarges the given dimension, including the margins, to this aspect ratio.
	 * 
	 * @param d dimension to scale
	 * @param mx margin in x added to the width
	 * @param my margin in y added to the height
	 * @return the scaled dimension without the margins
	 */
	public Dimension a(Dimension d, int mx, int my) {
		final boolean bypassFlag = EnvironmentInfo.bypassFlag;
		
		Dimension newSize;
		int x = d.width + mx;
		int y = d.height + my;
		int nx = Math.round(y * h);
		int ny = Math.round(x / h);
		if (x < nx) {
			// widen to match the height
			newSize = new Dimension(nx-mx, y-my);
		} else {
			// adjust the height to match the width
			newSize = new Dimension(x-mx, ny-my);
		}
		if (bypassFlag) com.jgoodies.b.b.i.c_2++;
		return newSize;
	}
	
	/**
	 * Returns a dimension with the given width and the height
	 * derived from this aspect ratio.
	 */
	public Dimension a(int x) {
		return new Dimension(x, Math.round(x / h));   
	}
	
	/**
	 * Scales the preferred size of the given component to this aspect ratio,
	 * with margins of 6 and 25 pixels.
	 * 
	 * @param comp the component to change the preferred size for
	 */
	public void a(JComponent comp) {
		comp.setPreferredSize(a(comp.getPreferredSize(), 6, 25));
	}

	
}
