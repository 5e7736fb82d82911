package com.jgoodies.forms.layout;

import com.jgoodies.c.c.h;

/**
 * Stand-in for the form-layout library's layout manager: the layout {@link h}
 * under its readable name, with the readable group setters.
 */
public class FormLayout extends h {

    /** Constructs a layout with the given comma-separated column specs and no row specs. */
    public FormLayout(String encodedColumnSpecs) {
        this(encodedColumnSpecs, "");
    }

    /** Constructs a layout with the given comma-separated column and row specs. */
    public FormLayout(String encodedColumnSpecs, String encodedRowSpecs) {
        super(encodedColumnSpecs, encodedRowSpecs);
    }

    public FormLayout(ColumnSpec[] colSpecs, RowSpec[] rowSpecs) {
        super(colSpecs, rowSpecs);
    }

    /** Sets groups of column indices; the columns of a group get the same width. */
    public void setColumnGroups(int[][] groupIndices) {
        a(groupIndices);
    }

    /** Sets groups of row indices; the rows of a group get the same height. */
    public void setRowGroups(int[][] groupIndices) {
        // Groups are stored unchecked here, unlike the library, which rejects an index outside the
        // grid or repeated.
        rowGroups = groupIndices.clone();
    }
}
