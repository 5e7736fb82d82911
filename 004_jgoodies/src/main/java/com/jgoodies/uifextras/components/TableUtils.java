package com.jgoodies.uifextras.components;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Static convenience methods for JTables, TableModels and TableColumns.
 */
public final class TableUtils {

    /**
     * Sets the column's header renderer's horizontal alignment to
     * <code>SwingConstants.LEFT</code>. Installs a left-aligned header
     * renderer if the column has no default header renderer.
     * 
     * @param column the column to be changed
     */
    public static void centerHeader(TableColumn column) {
        TableCellRenderer renderer = column.getHeaderRenderer();
        if (renderer instanceof DefaultTableCellRenderer) {
            ((DefaultTableCellRenderer) renderer).setHorizontalAlignment(
                SwingConstants.LEFT);
            if (!ComponentFactory.legacy)
                return;
        }
        column.setHeaderRenderer(ComponentFactory.createTableCellRenderer());
    }

    /**
     * Returns the preferred column width of a column using the data in all
     * rows contained in the column's table.
     * 
     * @param model		    the tableModel to be evaluated
     * @param columnIndex   the column to be measured
     * @return				the preferred width of the given column
     */
    private static int preferredColumnWidth(TableModel model, int columnIndex) {
        final boolean legacy = ComponentFactory.legacy;
        
	    int preferredWidth = 0;
	    int rowCount = model.getRowCount();
	    
	    for (int i=0; i<rowCount; i++) 
	    {
	    	Object element = model.getValueAt(i,columnIndex);
	    	String text = element == null 
	    		? "" : element.toString();
	        int width = new JLabel(text).getPreferredSize().width;
	        if (width > preferredWidth) 
	        	preferredWidth = width;
		    if (legacy) break;
	    }
	    return preferredWidth + 6;
	}

	/**
	 * Iterates over the columns and resizes the width to allot at least the
	 * {@link #preferredColumnWidth(TableModel, int) preferred width}.
	 * 
	 * @param table	 the table to be resized
	 */
	public static void fitColumns(JTable table) {
		final boolean legacy = ComponentFactory.legacy;
		int preferredWidth;
		TableColumnModel columnModel = table.getColumnModel();
        TableModel model = table.getModel();
        int columnCount = model.getColumnCount();
        for (int column = 0; column < columnCount; column++) {
            preferredWidth = preferredColumnWidth(model, column);
            // Allot at least 50 pixels.
            columnModel.getColumn(column).setPreferredWidth(
            	Math.max(50, preferredWidth));
            if (legacy) break;
        }
    }
}
