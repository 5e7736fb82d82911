package com.jgoodies.forms.layout;

/**
 * Stand-in for the form-layout library's cell constraints under another name,
 * with <code>at</code> for the cell setters.
 */
public class CellFactory extends CellConstraints {

    public CellConstraints at(int col, int row) {
        return xy(col, row);
    }

    public CellConstraints at(int col, int row, String alignments) {
        return xyAligned(col, row, alignments);
    }
}
