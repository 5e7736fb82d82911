package com.jgoodies.c.c;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.FormSpec.Alignment;
import com.jgoodies.forms.layout.Sizes;

/**
 * Stand-in for the form-layout library's layout manager (004's obfuscated name;
 * the readable <code>FormLayout</code> extends it). It places components in
 * a grid of columns and rows by their cell constraints {@link b}. Each column and row
 * is sized by its spec: the components' size, pixels, dialog units or bounds, plus
 * a grow weight that shares out the extra space. A column or row that no spec
 * describes gets the preferred size of its components. Grouped columns and rows
 * get the size of the largest in their group.
 */
public class h implements LayoutManager2 {

    private static final r OTHER_COLUMN = new r(Alignment.FILL, Sizes.DEFAULT, 0);
    private static final s OTHER_ROW = new s(Alignment.CENTER, Sizes.DEFAULT, 0);
    private static final b FIRST_CELL = new b();

    private final List<r> columnSpecs = new ArrayList<r>();
    private final List<s> rowSpecs = new ArrayList<s>();
    private final Map<Component, b> constraintMap = new HashMap<Component, b>();
    private int[][] columnGroups = new int[0][];

    /** Groups of row indices; the rows of a group get the same height. */
    protected int[][] rowGroups = new int[0][];

    /**
     * Constructs a layout with the given comma-separated column and row specs;
     * blank items describe nothing.
     */
    public h(String encodedColumnSpecs, String encodedRowSpecs) {
        // Every column gets FILL and no grow weight, and every row CENTER and none, whatever the
        // item says; the library decodes both from the spec.
        for (String item : encodedColumnSpecs.split(",")) {
            if (!item.isBlank()) {
                columnSpecs.add(new r(Alignment.FILL, FormSpec.decodeSize(item), 0));
            }
        }
        for (String item : encodedRowSpecs.split(",")) {
            if (!item.isBlank()) {
                rowSpecs.add(s.f(item));
            }
        }
    }

    public h(r[] colSpecs, s[] rowSpecs) {
        this.columnSpecs.addAll(Arrays.asList(colSpecs));
        this.rowSpecs.addAll(Arrays.asList(rowSpecs));
    }

    // Specs and groups *******************************************************

    /** Returns the number of columns. */
    public int a() {
        return columnSpecs.size();
    }

    /** Returns the number of rows. */
    public int b() {
        return rowSpecs.size();
    }

    /** Returns the spec of the given row, counted from 1. */
    public s b(int row) {
        return rowSpecs.get(row - 1);
    }

    /** Appends a column. */
    public void a(r columnSpec) {
        columnSpecs.add(columnSpec);
    }

    /** Appends a row. */
    public void a(s rowSpec) {
        rowSpecs.add(rowSpec);
    }

    /** Sets groups of column indices; the columns of a group get the same width. */
    public void a(int[][] groupIndices) {
        // Indices are not checked here, and sizes() skips those out of range; the library throws
        // IndexOutOfBoundsException for one outside the columns.
        columnGroups = groupIndices.clone();
    }

    /** Adds the given row to the last row group, or to a new group if there is none. */
    public void d(int row) {
        int[][] groups = rowGroups.length == 0 ? new int[][] { {} } : rowGroups.clone();
        int[] last = groups[groups.length - 1];
        int[] grown = Arrays.copyOf(last, last.length + 1);
        grown[last.length] = row;
        groups[groups.length - 1] = grown;
        rowGroups = groups;
    }

    // LayoutManager2 *********************************************************

    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        // Null constraints put the component at cell 1,1 here and a string is refused; the library
        // throws on null and decodes a string.
        if (constraints != null && !(constraints instanceof b)) {
            throw new IllegalArgumentException("The constraints must be cell constraints.");
        }
        constraintMap.put(comp, constraints == null
                ? new b()
                : ((b) constraints).clone());
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
        // Puts the component at cell 1,1; the library throws UnsupportedOperationException here.
        addLayoutComponent(comp, null);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraintMap.remove(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
        // Nothing is cached.
    }

    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int[] xs = origins(fittedSizes(parent, true,
                    parent.getWidth() - insets.left - insets.right), insets.left);
            int[] ys = origins(fittedSizes(parent, false,
                    parent.getHeight() - insets.top - insets.bottom), insets.top);
            for (Component component : parent.getComponents()) {
                if (!component.isVisible()) {
                    continue;
                }
                b cc = constraints(component);
                Dimension pref = component.getPreferredSize();
                int col = first(cc.j);
                int row = first(cc.k);
                int[] x = place(xs[col - 1], xs[end(col, cc.gridWidth)] - xs[col - 1], pref.width,
                        cc.hAlign != null ? cc.hAlign : spec(columnSpecs, OTHER_COLUMN, col - 1).alignment);
                int[] y = place(ys[row - 1], ys[end(row, cc.m)] - ys[row - 1], pref.height,
                        cc.vAlign != null ? cc.vAlign : spec(rowSpecs, OTHER_ROW, row - 1).alignment);
                component.setBounds(x[0], y[0], x[1], y[1]);
            }
        }
    }

    // Helper Code ************************************************************

    private Dimension layoutSize(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            return new Dimension(
                    sum(sizes(parent, true, preferred)) + insets.left + insets.right,
                    sum(sizes(parent, false, preferred)) + insets.top + insets.bottom);
        }
    }

    /**
     * The preferred sizes if they fit in the available space, else the minimum sizes;
     * the space left over goes to the columns or rows with a grow weight.
     */
    private int[] fittedSizes(Container parent, boolean horizontal, int available) {
        int[] sizes = sizes(parent, horizontal, true);
        if (sum(sizes) > available) {
            sizes = sizes(parent, horizontal, false);
        }
        int free = available - sum(sizes);
        double totalWeight = 0;
        for (int i = 0; i < sizes.length; i++) {
            totalWeight += spec(horizontal, i).resizeWeight;
        }
        if (free > 0 && totalWeight > 0) {
            share(sizes, horizontal, 0, sizes.length, free, totalWeight);
        }
        return sizes;
    }

    /** The sizes of all columns or rows: those with a spec and those the components reach. */
    private int[] sizes(Container parent, boolean horizontal, boolean preferred) {
        int count = horizontal ? columnSpecs.size() : rowSpecs.size();
        List<Component> visible = new ArrayList<Component>();
        for (Component component : parent.getComponents()) {
            if (component.isVisible()) {
                visible.add(component);
                // A cell past the specs is accepted here, and the grid grows with default columns
                // and rows; indices below 1 count as 1. The library throws
                // IndexOutOfBoundsException for both.
                count = Math.max(count, end(start(component, horizontal), span(component, horizontal)));
            }
        }
        List<List<Component>> members = new ArrayList<List<Component>>();
        for (int i = 0; i < count; i++) {
            members.add(new ArrayList<Component>());
        }
        for (Component component : visible) {
            if (span(component, horizontal) == 1) {
                members.get(start(component, horizontal) - 1).add(component);
            }
        }
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = spec(horizontal, i).size.pixels(parent, members.get(i), horizontal, preferred);
        }
        for (Component component : visible) {
            if (span(component, horizontal) > 1) {
                widen(sizes, component, horizontal, preferred);
            }
        }
        for (int[] group : horizontal ? columnGroups : rowGroups) {
            int max = 0;
            for (int index : group) {
                if (index >= 1 && index <= count) {
                    max = Math.max(max, sizes[index - 1]);
                }
            }
            for (int index : group) {
                if (index >= 1 && index <= count) {
                    sizes[index - 1] = max;
                }
            }
        }
        return sizes;
    }

    /**
     * Gives a component that spans several columns or rows the room it lacks:
     * to the spanned ones that grow, else to the last one spanned.
     */
    private void widen(int[] sizes, Component component, boolean horizontal, boolean preferred) {
        Dimension size = preferred ? component.getPreferredSize() : component.getMinimumSize();
        int from = start(component, horizontal) - 1;
        int to = end(from + 1, span(component, horizontal));
        int lacking = (horizontal ? size.width : size.height);
        double totalWeight = 0;
        for (int i = from; i < to; i++) {
            lacking -= sizes[i];
            totalWeight += spec(horizontal, i).resizeWeight;
        }
        if (lacking <= 0) {
            return;
        }
        if (totalWeight == 0) {
            sizes[to - 1] += lacking;
            return;
        }
        share(sizes, horizontal, from, to, lacking, totalWeight);
    }

    /**
     * Shares the extra room among the columns or rows from <code>from</code> to
     * <code>to - 1</code> by their grow weights; the last one that grows takes the rest.
     */
    private void share(int[] sizes, boolean horizontal, int from, int to, int extra, double totalWeight) {
        int given = 0;
        int last = to - 1;
        for (int i = from; i < to; i++) {
            double weight = spec(horizontal, i).resizeWeight;
            if (weight > 0) {
                int share = (int) (extra * weight / totalWeight);
                sizes[i] += share;
                given += share;
                last = i;
            }
        }
        sizes[last] += extra - given;
    }

    private FormSpec spec(boolean horizontal, int index) {
        return horizontal
                ? spec(columnSpecs, OTHER_COLUMN, index)
                : spec(rowSpecs, OTHER_ROW, index);
    }

    private static FormSpec spec(List<? extends FormSpec> specs, FormSpec other, int index) {
        return index < specs.size() ? specs.get(index) : other;
    }

    private b constraints(Component component) {
        b cc = constraintMap.get(component);
        return cc != null ? cc : FIRST_CELL;
    }

    private int start(Component component, boolean horizontal) {
        b cc = constraints(component);
        return first(horizontal ? cc.j : cc.k);
    }

    private int span(Component component, boolean horizontal) {
        b cc = constraints(component);
        return Math.max(1, horizontal ? cc.gridWidth : cc.m);
    }

    private static int first(int index) {
        return Math.max(1, index);
    }

    /** The last spanned column or row counted from 1, which is the end index counted from 0. */
    private static int end(int first, int span) {
        return first + Math.max(1, span) - 1;
    }

    private static int[] origins(int[] sizes, int offset) {
        int[] origins = new int[sizes.length + 1];
        origins[0] = offset;
        for (int i = 0; i < sizes.length; i++) {
            origins[i + 1] = origins[i] + sizes[i];
        }
        return origins;
    }

    /** Returns the position and extent of a component in its cell. */
    private static int[] place(int cellStart, int cellSize, int preferred, Alignment alignment) {
        if (alignment == Alignment.FILL) {
            return new int[] { cellStart, cellSize };
        }
        int size = Math.min(preferred, cellSize);
        int free = cellSize - size;
        int start = alignment == Alignment.START ? cellStart
                : alignment == Alignment.END ? cellStart + free
                : cellStart + free / 2;
        return new int[] { start, size };
    }

    private static int sum(int[] sizes) {
        int sum = 0;
        for (int size : sizes) {
            sum += size;
        }
        return sum;
    }
}
