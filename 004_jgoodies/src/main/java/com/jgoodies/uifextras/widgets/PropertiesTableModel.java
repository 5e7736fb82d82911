package com.jgoodies.uifextras.widgets;

import javax.swing.table.AbstractTableModel;

/**
 * The table model that presents the rows and column names
 * of its PropertiesPanel.
 */
class PropertiesTableModel extends AbstractTableModel {

    final PropertiesPanel owner;

    PropertiesTableModel(PropertiesPanel owner) {
        super();
        this.owner = owner;
    }

    public int getColumnCount() {
        return owner.columnNames.length;
    }

    public int getRowCount() {
        return owner.rows.length;
    }

    public Object getValueAt(int row, int column) {
        return row < owner.rows.length ? owner.rows[row][column] : null;
    }

    @Override
    public String getColumnName(int column) {
        return owner.columnNames[column];
    }

    /**
     * Notifies this model that the complete data has changed.
     */
    public void fireDataChanged() {
        fireTableDataChanged();
    }
}
