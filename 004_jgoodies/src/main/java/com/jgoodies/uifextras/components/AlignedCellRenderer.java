/*
 * Renders table cells as labels with 4 pixels of padding on the left and right, aligned by the
 * owning ConfigurableTable's per-column setting for the model column.
 */
package com.jgoodies.uifextras.components;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell reder that supports configurable cell alignments. 
 * Uses the alignment returned by the table's
 * <code>ConfigurableTable.getColumnAlignment(int)</code>.
 */
public class AlignedCellRenderer extends DefaultTableCellRenderer {

	private static final Border emptyBorder = BorderFactory.createEmptyBorder(0,
			4, 0, 4);

	@Override
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected, final boolean hasFocus,
			final int row, final int column) {
		// Passing false for hasFocus keeps the superclass from drawing a focus border. The cast
		// works because DefaultTableCellRenderer is a JLabel.
		final JLabel c = (JLabel) super.getTableCellRendererComponent(table,
				value, isSelected, false, row, column);
		// Looking up by model index keeps the alignment with its column after the user reorders
		// columns. Any table other than a ConfigurableTable throws ClassCastException here.
		c.setHorizontalAlignment(((ConfigurableTable) table)
				.getColumnAlignment(table.convertColumnIndexToModel(column)));
		c.setBorder(emptyBorder);
		return c;
	}

}
