package com.jgoodies.forms.layout;

import com.jgoodies.forms.layout.FormSpec.Alignment;

/**
 * Stand-in for the form-layout library's cell constraints: the column and row
 * of a component, its column and row spans, and its alignment in the cell.
 * The setters return this object, so one instance serves for many components;
 * the layout keeps a copy for each component.
 */
public class CellConstraints implements Cloneable {

    public int gridX = 1;
    public int gridY = 1;
    public int gridWidth = 1;
    public int gridHeight = 1;

    /** The alignments in the cell; null takes the column's or row's alignment. */
    public Alignment hAlign;
    public Alignment vAlign;

    public CellConstraints() {
    }

    public CellConstraints(int gridX, int gridY, int gridWidth, int gridHeight) {
        xywh(gridX, gridY, gridWidth, gridHeight);
    }

    public CellConstraints xy(int col, int row) {
        return xywh(col, row, 1, 1);
    }

    public CellConstraints xyw(int col, int row, int colSpan) {
        return xywh(col, row, colSpan, 1);
    }

    public CellConstraints xywh(int col, int row, int colSpan, int rowSpan) {
        return xywh(col, row, colSpan, rowSpan, null);
    }

    /**
     * Sets the cell and the alignments: the names of up to two alignments
     * (horizontal, then vertical), separated by commas or spaces.
     */
    public CellConstraints xyAligned(int col, int row, String alignments) {
        return xywh(col, row, 1, 1, alignments);
    }

    // The same setters under the obfuscated names that many callers use.

    public CellConstraints a(int col, int row) {
        return xy(col, row);
    }

    public CellConstraints a(int col, int row, int colSpan) {
        return xyw(col, row, colSpan);
    }

    public CellConstraints a(int col, int row, int colSpan, int rowSpan) {
        return xywh(col, row, colSpan, rowSpan);
    }

    public CellConstraints a(int col, int row, String alignments) {
        return xyAligned(col, row, alignments);
    }

    public CellConstraints a(int col, int row, int colSpan, String alignments) {
        return xywh(col, row, colSpan, 1, alignments);
    }

    public CellConstraints a(int col, int row, int colSpan, int rowSpan, String alignments) {
        return xywh(col, row, colSpan, rowSpan, alignments);
    }

    private CellConstraints xywh(int col, int row, int colSpan, int rowSpan, String alignments) {
        gridX = col;
        gridY = row;
        gridWidth = colSpan;
        gridHeight = rowSpan;
        String[] names = alignments == null ? new String[0] : alignments.trim().split("[,\\s]+");
        hAlign = names.length > 0 ? alignment(names[0]) : null;
        vAlign = names.length > 1 ? alignment(names[1]) : null;
        return this;
    }

    private static Alignment alignment(String name) {
        for (Alignment alignment : Alignment.values()) {
            if (alignment.name().equalsIgnoreCase(name)) {
                return alignment;
            }
        }
        return null;
    }

    @Override
    public CellConstraints clone() {
        try {
            return (CellConstraints) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
