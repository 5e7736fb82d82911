package com.jgoodies.c.c;

import com.jgoodies.forms.layout.FormSpec.Alignment;

/**
 * Stand-in for the form-layout library's cell constraints (004's obfuscated name;
 * the readable <code>CellConstraints</code> extends it): the column <code>j</code>
 * and row <code>k</code> of a component, its column span and row span <code>m</code>,
 * and its alignment in the cell. The setters return this object, so one instance
 * serves for many components; the layout {@link h} keeps a copy for each component.
 */
public class b implements Cloneable {

    public int j = 1;
    public int k = 1;
    int gridWidth = 1;
    public int m = 1;

    /** The alignments in the cell; null takes the column's or row's alignment. */
    Alignment hAlign;
    Alignment vAlign;

    public b() {
    }

    public b(int col, int row, int colSpan, int rowSpan) {
        a(col, row, colSpan, rowSpan);
    }

    public b a(int col, int row) {
        return a(col, row, 1, 1);
    }

    public b a(int col, int row, int colSpan) {
        return a(col, row, colSpan, 1);
    }

    public b a(int col, int row, int colSpan, int rowSpan) {
        return a(col, row, colSpan, rowSpan, null);
    }

    public b a(int col, int row, String alignments) {
        return a(col, row, 1, 1, alignments);
    }

    public b a(int col, int row, int colSpan, String alignments) {
        return a(col, row, colSpan, 1, alignments);
    }

    /**
     * Sets the cell and the alignments: the names of up to two alignments
     * (horizontal, then vertical), separated by commas or spaces.
     */
    public b a(int col, int row, int colSpan, int rowSpan, String alignments) {
        j = col;
        k = row;
        gridWidth = colSpan;
        m = rowSpan;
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
        // An unknown name gives null here, so the column's or row's alignment applies; the library
        // throws IllegalArgumentException instead.
        return null;
    }

    @Override
    public b clone() {
        try {
            return (b) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
