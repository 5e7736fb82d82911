package com.jgoodies.uifextras.components;

import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A <code>JTable</code> with configurable column alignments and preferred widths.
 * The table is disabled and row, column and cell selection are turned off.
 */
public class ConfigurableTable extends JTable
{
    /**
     * The alignments for the columns; integers of
     * <code>SwingConstants.LEFT, LEFT, RIGHT, CENTER, LEADING, TRAILING</code>
     * The default is <code>LEFT</code>.
     */
    private int[] columnAlignments = null;

    /**
     * The header mode of each column; columns with mode 2 get
     * a centered header.
     */
    private int[] columnModes = null;

    /**
     * Contains the column's preferred widths.
     */
    private List<Integer> preferredWidths;

    /**
     * Constructs a ConfigurableTable.
     *
     * @see JTable#JTable()
     */
    public ConfigurableTable()
    {
        setUpTable();
    }

    /**
     * Constructs a ConfigurableTable.
     *
     * @param dm the data model for the table
     *
     * @see JTable#JTable(TableModel)
     */
    public ConfigurableTable(TableModel dm)
    {
        super(dm); // Calls #setModel(TableModel)
        setUpTable();
    }

    /**
     * Installs the renderers and editors for Boolean and Object columns
     * and configures the selection behavior.
     */
    protected void setUpTable()
    {
        int counter = ComponentFactory.counter;
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setDefaultRenderer(Object.class, createCellRenderer());

        // Make sure that any Boolean contains checkboxes
        setDefaultRenderer(Boolean.class, new CheckBoxCellRenderer());
        setDefaultEditor(Boolean.class, new CheckBoxCellEditor());
        setRowSelectionAllowed(false);
        setColumnSelectionAllowed(false);
        setCellSelectionEnabled(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setEnabled(false);
        if (com.jgoodies.a.b.l.c_2 != 0) {
            counter++;
            ComponentFactory.counter = counter;
        }
    }

    private void applyColumnModes()
    {
        int counter = ComponentFactory.counter;
        if (null == columnModes) {
            return;
        }
        for (int i = 0; i < getModel().getColumnCount(); i++) {
            if (columnModes[i] == 2) {
                TableSupport.centerHeader(getColumnModel().getColumn(i));
            }
            if (counter != 0) {
                break;
            }
        }
    }

    private void applyPreferredWidths()
    {
        int counter = ComponentFactory.counter;
        if (null == preferredWidths) {
            return;
        }
        for (int i = 0; i < getModel().getColumnCount(); i++) {
            int iPrefWidth = preferredWidths.get(i);
            if (iPrefWidth != -1) {
                getColumnModel().getColumn(i).setPreferredWidth(iPrefWidth);
            }
            if (counter != 0) {
                break;
            }
        }
    }

    /**
     * Creates and returns the TableCellRenderer for cells with objects.
     * Used to set up a default <code>AlignedTableCellRenderer</code>
     * initially. Can be overridden to install a different renderer.
     *
     * @return a default cell renderer for objects
     */
    protected TableCellRenderer createCellRenderer()
    {
        return new AlignedTableCellRenderer();
    }

    /**
     * Returns the alignment of the specified column.
     *
     * @param columnIndex   the column's index
     * @return one of {@link SwingConstants} alignment specifications
     */
    public int getAlignment(int columnIndex)
    {
        if (null == columnAlignments) {
            return SwingConstants.LEFT;
        }
        return columnAlignments[columnIndex];
    }

    /**
     * Overriden to reapply the column modes and preferred widths on a
     * changed model. It's the duty of the user to ensure that the
     * alignments and modes fit the model.
     *
     * @param dataModel the table model to use
     */
    public void setModel(TableModel dataModel)
    {
        super.setModel(dataModel);
        applyColumnModes();
        applyPreferredWidths();
        revalidate();
    }

    /**
     * Sets the L&F's UI-delegate; adds configuration of the scrollpane
     * and sets the row height.
     */
    public void updateUI()
    {
        configureEnclosingScrollPane();
        super.updateUI();
        setRowHeight(computeRowHeight());
    }

    /**
     * Computes and returns the ideal row height for the current font.
     * The minimum row height is 17 or 18, depending on a system flag.
     * The preferred row height is six pixels greater than the font size.
     *
     * @return the ideal row height
     */
    protected int computeRowHeight()
    {
        return Math.max(getFont().getSize() + 6,
                        com.jgoodies.c.i.j.m ? 17 : 18);
    }

}
