package com.jgoodies.uifextras.components;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A TableCellRenderer that uses the ConfigurableTable's
 * column alignments to render the cell text.
 */
public class AlignedTableCellRenderer extends DefaultTableCellRenderer
{
    private static final Border emptyBorder =
            BorderFactory.createEmptyBorder(
                    /*top*/0, /*left*/4, /*bottom*/0, /*right*/4);

    /**
     * Modifies the alignment and border and returns the label.
     *
     * @return a configured <code>JLabel</code>
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table,
                value, isSelected, false, row, column);
        ConfigurableTable configTable = (ConfigurableTable) table;

        // Set the alignment; include the column mapping in case
        // the view's column order differs from the model's.
        int alignment = configTable.getAlignment(table.convertColumnIndexToModel(column));
        label.setHorizontalAlignment(alignment);
        label.setBorder(emptyBorder);

        return label;
    }
}
