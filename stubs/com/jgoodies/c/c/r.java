package com.jgoodies.c.c;

import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.Size;

/**
 * Stand-in for the form-layout library's column specification (004's obfuscated
 * name): a {@link FormSpec} of a column; the readable <code>ColumnSpec</code> extends it.
 */
public class r extends FormSpec {

    public r(Alignment alignment, Size size, double resizeWeight) {
        super(alignment, size, resizeWeight);
    }
}
