package com.jgoodies.forms.layout;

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

import com.jgoodies.forms.layout.FormSpec.Alignment;

/**
 * Stand-in for the form-layout library's layout manager. It places components in
 * a grid of columns and rows by their {@link CellConstraints}. Each column and row
 * is sized by its spec: the components' size, pixels, dialog units or bounds, plus
 * a grow weight that shares out the extra space. A column or row that no spec
 * describes gets the preferred size of its components. Grouped columns and rows
 * get the size of the largest in their group.
 */
public class FormLayout implements LayoutManager2 {

    private static final ColumnSpec OTHER_COLUMN = new ColumnSpec(Sizes.DEFAULT);
    private static final RowSpec OTHER_ROW = new RowSpec(Sizes.DEFAULT);
    private static final CellConstraints FIRST_CELL = new CellConstraints();

    private final List<ColumnSpec> columnSpecs = new ArrayList<ColumnSpec>();
    private final List<RowSpec> rowSpecs = new ArrayList<RowSpec>();
    private final Map<Component, CellConstraints> constraintMap = new HashMap<Component, CellConstraints>();
    private int[][] columnGroups = new int[0][];
    private int[][] rowGroups = new int[0][];

    /** Constructs a layout with the given comma-separated column specs and no row specs. */
    public FormLayout(String encodedColumnSpecs) {
        this(encodedColumnSpecs, "");
    }

    /** Constructs a layout with the given comma-separated column and row specs. */
    public FormLayout(String encodedColumnSpecs, String encodedRowSpecs) {
        for (String item : FormSpec.items(encodedColumnSpecs)) {
            columnSpecs.add(ColumnSpec.decode(item));
        }
        for (String item : FormSpec.items(encodedRowSpecs)) {
            rowSpecs.add(RowSpec.decode(item));
        }
    }

    public FormLayout(ColumnSpec[] colSpecs, RowSpec[] rowSpecs) {
        this.columnSpecs.addAll(Arrays.asList(colSpecs));
        this.rowSpecs.addAll(Arrays.asList(rowSpecs));
    }

    // Specs and groups *******************************************************

    public int getColumnCount() {
        return columnSpecs.size();
    }

    public int getRowCount() {
        return rowSpecs.size();
    }

    public RowSpec getRowSpec(int row) {
        return rowSpecs.get(row - 1);
    }

    public void appendColumn(ColumnSpec columnSpec) {
        columnSpecs.add(columnSpec);
    }

    public void appendRow(RowSpec rowSpec) {
        rowSpecs.add(rowSpec);
    }

    /** Sets groups of column indices; the columns of a group get the same width. */
    public void setColumnGroups(int[][] groupIndices) {
        columnGroups = groupIndices.clone();
    }

    /** Sets groups of row indices; the rows of a group get the same height. */
    public void setRowGroups(int[][] groupIndices) {
        rowGroups = groupIndices.clone();
    }

    /** Adds the given row to the last row group, or to a new group if there is none. */
    public void addGroupedRow(int row) {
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
        if (constraints != null && !(constraints instanceof CellConstraints)) {
            throw new IllegalArgumentException("The constraints must be CellConstraints.");
        }
        constraintMap.put(comp, constraints == null
                ? new CellConstraints()
                : ((CellConstraints) constraints).clone());
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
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
                CellConstraints cc = constraints(component);
                Dimension pref = component.getPreferredSize();
                int col = first(cc.gridX);
                int row = first(cc.gridY);
                int[] x = place(xs[col - 1], xs[end(col, cc.gridWidth)] - xs[col - 1], pref.width,
                        cc.hAlign != null ? cc.hAlign : spec(columnSpecs, OTHER_COLUMN, col - 1).alignment);
                int[] y = place(ys[row - 1], ys[end(row, cc.gridHeight)] - ys[row - 1], pref.height,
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
            int given = 0;
            int last = -1;
            for (int i = 0; i < sizes.length; i++) {
                double weight = spec(horizontal, i).resizeWeight;
                if (weight > 0) {
                    int share = (int) (free * weight / totalWeight);
                    sizes[i] += share;
                    given += share;
                    last = i;
                }
            }
            sizes[last] += free - given;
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
        int given = 0;
        int last = to - 1;
        for (int i = from; i < to; i++) {
            double weight = spec(horizontal, i).resizeWeight;
            if (weight > 0) {
                int share = (int) (lacking * weight / totalWeight);
                sizes[i] += share;
                given += share;
                last = i;
            }
        }
        sizes[last] += lacking - given;
    }

    private FormSpec spec(boolean horizontal, int index) {
        return horizontal
                ? spec(columnSpecs, OTHER_COLUMN, index)
                : spec(rowSpecs, OTHER_ROW, index);
    }

    private static FormSpec spec(List<? extends FormSpec> specs, FormSpec other, int index) {
        return index < specs.size() ? specs.get(index) : other;
    }

    private CellConstraints constraints(Component component) {
        CellConstraints cc = constraintMap.get(component);
        return cc != null ? cc : FIRST_CELL;
    }

    private int start(Component component, boolean horizontal) {
        CellConstraints cc = constraints(component);
        return first(horizontal ? cc.gridX : cc.gridY);
    }

    private int span(Component component, boolean horizontal) {
        CellConstraints cc = constraints(component);
        return Math.max(1, horizontal ? cc.gridWidth : cc.gridHeight);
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
