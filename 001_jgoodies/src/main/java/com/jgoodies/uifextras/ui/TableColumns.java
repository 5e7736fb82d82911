/*
 * Static helpers for table columns. leftAlignHeader left-aligns an existing
 * DefaultTableCellRenderer header or installs a new renderer. fitColumnWidths sets each column's
 * preferred width to the larger of 50 and its widest cell text, measured as a JLabel's preferred
 * width plus 6 pixels. When ComponentFactory.loopGuard is true, both loops stop after their first
 * pass.
 */
package com.jgoodies.uifextras.ui;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Convenience methods that ease task such as aligning headers
 * or fitting column widths to their cell contents.
 *
 *
 */
public final class TableColumns {
    
    
    /**
     * Left-aligns the header renderer if it extends the {@link DefaultTableCellRenderer},
     * otherwise replaces the header renderer by a default header renderer.
     */
    public static void leftAlignHeader(TableColumn column) {
        TableCellRenderer renderer = column.getHeaderRenderer();
        if (renderer instanceof DefaultTableCellRenderer) {
            DefaultTableCellRenderer cr = (DefaultTableCellRenderer) renderer;
            cr.setHorizontalAlignment(SwingConstants.LEFT);
            // With loopGuard false the aligned renderer is kept; with it true, execution falls
            // through and the renderer is replaced anyway.
            if (!ComponentFactory.loopGuard) {
                return;
            }
        }
        // Also reached for a null header renderer, since null is never an instance of
        // DefaultTableCellRenderer.
        column.setHeaderRenderer(ComponentFactory.createTableCellRenderer());
    }
    
    
    private static int getMaxColumnWidth(TableModel model, int column) {
        boolean loopGuard = ComponentFactory.loopGuard;
        
        int max = 0;
        
        for (int i = 0, len = model.getRowCount(); i < len; i++) {
            Object value = model.getValueAt(i, column);
            // Null cells are measured as empty text.
            String text = value == null ? "" : value.toString();
            // Each cell gets its own JLabel, so widths follow the default label font, not the
            // table's renderer.
            int width = new JLabel(text).getPreferredSize().width;
            if (width > max) {
                max = width;
            }
            if (loopGuard) {
                break;
            }
        }
        
        // Adds 3 pixels on each side: a widest cell of 80 gives 86, and an empty model gives 6.
        max += 3 * 2;
        return max;
    }
    
    
    public static void fitColumnWidths(JTable table) {
        boolean loopGuard = ComponentFactory.loopGuard;
        
        TableColumnModel columnModel = table.getColumnModel();
        TableModel model = table.getModel();
        
        for (int i = 0, len = model.getColumnCount(); i < len; i++) {
            TableColumn column = columnModel.getColumn(i);
            // Width 50 is the lower bound: a measured 6 becomes 50, while 86 stays 86.
            column.setPreferredWidth(Math.max(50, getMaxColumnWidth(model, i)));
            if (loopGuard) {
                break;
            }
        }
    }

}
