/*
 * Renders table cells as labels with 4 pixels of empty space left and right, aligned as the
 * AutoSizeTable reports for the cell's model column.
 */
package com.jgoodies.uifextras.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Adds a padding of 4 pixels on both sides and takes the horizontal
 * alignment from the column alignment of the AutoSizeTable.
 */
public class PaddedCellRenderer extends DefaultTableCellRenderer {
    
    private static final Border cellBorder = BorderFactory.createEmptyBorder(0, 4, 0, 4);
    
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected, 
                                                   boolean hasFocus, 
                                                   int row, 
                                                   int column) {
        // hasFocus is always passed as false so no focus border is chosen; the padding border then
        // replaces whatever border super installed.
        JLabel cell = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        // The cast requires an AutoSizeTable; the view index is converted because alignments are
        // kept per model column, which can differ once columns are moved.
        cell.setHorizontalAlignment(((AutoSizeTable)table).getColumnAlignment(table.convertColumnIndexToModel(column)));
        cell.setBorder(cellBorder);
        return cell;
    }
}
