package com.jgoodies.forms.layout;

import com.jgoodies.c.c.b;

/**
 * Stand-in for the form-layout library's cell constraints: the cell constraints
 * {@link b} with the readable names of their setters.
 */
public class CellConstraints extends b {

    public CellConstraints xy(int col, int row) {
        return xywh(col, row, 1, 1);
    }

    public CellConstraints xyw(int col, int row, int colSpan) {
        return xywh(col, row, colSpan, 1);
    }

    public CellConstraints xywh(int col, int row, int colSpan, int rowSpan) {
        a(col, row, colSpan, rowSpan);
        return this;
    }

    /** Sets the cell and the alignments, as {@link b} reads them. */
    public CellConstraints xyAligned(int col, int row, String alignments) {
        a(col, row, alignments);
        return this;
    }
}
