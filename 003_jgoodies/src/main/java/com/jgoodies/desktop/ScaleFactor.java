/*
 * Holds a width-to-height ratio and fits dimensions to it by growing one side so that the size
 * matches the ratio, without shrinking the other side. The presets are 1, 1.25, 4/3 (the default),
 * and 1/√2 and √2 for paper-shaped sizes.
 */
package com.jgoodies.desktop;

import com.jgoodies.core.util.Counters;

import java.awt.Dimension;

import javax.swing.JComponent;

public final class ScaleFactor {
    private static final float INV_SQRT2 = 1.0F / (float) Math.sqrt(2);

    public static final ScaleFactor ONE = new ScaleFactor(1);
    public static final ScaleFactor SCALE_125 = new ScaleFactor(1.25F);
    public static final ScaleFactor SCALE_133 = new ScaleFactor(1.3333334F);
    public static final ScaleFactor DEFAULT = SCALE_133;
    public static final ScaleFactor PAPER = new ScaleFactor(INV_SQRT2);
    public static final ScaleFactor PAPER_INV = new ScaleFactor(1 / INV_SQRT2);
    private final float factor;

    public ScaleFactor(float factor) {
        this.factor = factor;
    }

    /**
     * wDelta and hDelta are added before fitting and subtracted afterwards, so the ratio applies
     * to the padded size. With factor 1.25, a 100x100 size and zero deltas, w1 = 125 exceeds width
     * 100, so the result is 125x100.
     */
    public Dimension scaleSize(Dimension dim, int wDelta, int hDelta) {
        boolean mt = SystemInfo.debugFlag;
        int width = dim.width + wDelta;
        int height = dim.height + hDelta;
        int w1 = Math.round(height * factor);
        int w2 = Math.round(width / factor);
        Dimension out = (width < w1)
                ? new Dimension(w1 - wDelta, height - hDelta)
                : new Dimension(width - wDelta, w2 - hDelta);
        if (mt) Counters.count++;
        return out;
    }

    public Dimension scaleWidth(int width) {
        // The width is kept and the height is derived, for example 400 at 4/3 gives 400x300.
        return new Dimension(width, Math.round(width / factor));
    }

    public void applyPreferredSize(JComponent c) {
        c.setPreferredSize(scaleSize(c.getPreferredSize(), 6, 25));
    }
}
