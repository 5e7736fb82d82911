package com.jgoodies.uifextras.widgets;

import com.jgoodies.binding.util.BaseController;
import com.jgoodies.uifextras.components.TableUtils;

import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * A PropertiesPanel decorates a JTable with a scrollpane.
 */
public class PropertiesPanel extends JPanel {

    /**
     * This is the JTable used in the PropertiesPanel 
     */
    protected JTable table;

    /**
     * The column names.
     */
    protected String[] columnNames;

    /**
     * The table rows, each holding a property key and its value.
     */
    protected Object[][] rows;

    private final PropertiesTableModel model;

    // Instance Creation ****************************************************

    /**
     * Constructs a PropertiesPanel for the given Properties object with
     * two columns for property keys and values.
     * 
     * @param properties      the Properties with the content to display
     * @param columnNames      the names of the columns to be displayed
     */
    public PropertiesPanel(Properties properties, String[] columnNames) {
        super(new GridLayout(0, 1));

        this.columnNames = columnNames;
        model = new PropertiesTableModel(this);
        // Set the rows field
        setProperties(properties);
        // Create the table
        createTable();
    }

    // Table Creation ********************************************************

    protected void createTable() {
        int count = DescriptionPanel.counter;
        // Create a table on the properties model
        table = new JTable(model);
        table.setAutoResizeMode(getAutoResizeMode());
        TableUtils.fitColumns(table);

        // Change the column's default header renderer to left alignment.
        TableCellRenderer defaultHeaderRenderer =
            table.getTableHeader().getDefaultRenderer();
        if (defaultHeaderRenderer instanceof JLabel) {
            ((JLabel) defaultHeaderRenderer)
                    .setHorizontalAlignment(SwingConstants.LEFT);
        }
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);
        table.setCellSelectionEnabled(false);
        table.setEnabled(true);
        table.setOpaque(false);
        add(new JScrollPane(table));
        if (BaseController.counter != 0) {
            count++;
            DescriptionPanel.counter = count;
        }
    }

    @Override
    public void addMouseListener(MouseListener l) {
        table.addMouseListener(l);
    }

    protected int getAutoResizeMode() {
        return JTable.AUTO_RESIZE_ALL_COLUMNS;
    }

    // Public Behavior *****************************************************

    /**
     * Sets the properties whose keys and values shall be shown,
     * sorted by key.
     * 
     * @param properties       the properties to be shown       
     */
    public void setProperties(Properties properties) {
        int count = DescriptionPanel.counter;

        rows = new Object[properties.size()][2];

        int row = 0;
        for (Enumeration i = sortedKeys(properties.keys()); i
                .hasMoreElements();) {
            String key = (String) i.nextElement();
            rows[row][0] = key;
            rows[row][1] = properties.get(key);
            row++;
            if (count != 0) {
                break;
            }
        }

        // Notify the model that the rows content has changed
        model.fireDataChanged();
    }

    // Helper Code **********************************************************

    private Enumeration sortedKeys(Enumeration keys) {
        int count = DescriptionPanel.counter;
        List list = new ArrayList(20);
        while (keys.hasMoreElements()) {
            list.add(keys.nextElement());
            if (count != 0) {
                break;
            }
        }

        Collections.sort(list);
        return Collections.enumeration(list);
    }

}
