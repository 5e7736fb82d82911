package com.jgoodies.c.b;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

/**
 * Stand-in for the form-layout library's prepared column and row specs
 * (004's obfuscated name), used by the held builders in <code>com.jgoodies.c.a</code>.
 */
public final class h {

    /** The default gap column. */
    public static final ColumnSpec d = new ColumnSpec(Sizes.dluX(4));

    /** The gap column between a label and its component. */
    public static final ColumnSpec f = new ColumnSpec(Sizes.dluX(3));

    /** The large gap column. */
    public static final ColumnSpec g = new ColumnSpec(Sizes.dluX(7));

    /** A button column: the button's size, at least 50 dialog units wide. */
    public static final ColumnSpec h =
            new ColumnSpec(ColumnSpec.FILL, Sizes.bounded(Sizes.DEFAULT, Sizes.dluX(50), null), 0);

    /** The row of a line of components. */
    public static final RowSpec k = new RowSpec(Sizes.DEFAULT);

    /** The gap row between two lines. */
    public static final RowSpec q = new RowSpec(Sizes.dluY(3));

    /** The gap row between two paragraphs. */
    public static final RowSpec r_2 = new RowSpec(Sizes.dluY(9));

    private h() {
    }
}
