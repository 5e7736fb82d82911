/*
 * Builds a ConfigurableTable over the model's filtered-book SelectionInList. A BookTableModel
 * supplies the three columns, whose names it takes from getKeys. A SingleListSelectionAdapter on
 * the list's selection index holder makes the table's row selection and the SelectionInList track
 * the same index. Per-column weights and preferred widths come from static arrays.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * Builds a table for the filtered Book list.
 */
final class BookTableBuilder {

	/**
	 * Column names, one per BookTableModel column in the order title, authors, price.
	 */
	private final static String[] keys            = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };
    
	/**
	 * Each static array has one entry per column, matched by position.
	 */
	private final static int[] columnWeights = {2, 2, 4};

	private final static int[] columnWidths  = {300, 150, 55};

	private com.jgoodies.uifextras.components.ConfigurableTable table;

	JTable buildTable(MainModel model) {
		com.jgoodies.binding.list.SelectionInList listModel  = model.getSelectionInFilteredBook();
        table     = new com.jgoodies.uifextras.components.ConfigurableTable();

		table.setColumnFlags(columnWeights);
		table.setPreferredWidths(columnWidths);
		// Dragging a column edge resizes only the column next to it.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);

		table.setModel(new BookTableModel(listModel, null)); 
		// A row selected in the table updates the selection index, and a change to the index
		// updates the table selection.
		table.setSelectionModel(new com.jgoodies.binding.adapter.SingleListSelectionAdapter(
				listModel.getSelectionIndexHolder()));
        table.setMinimumSize(new Dimension(200, 200));
        
        table.setRowSelectionAllowed(true);
        table.setEnabled(true);
		
		return table;
	}

	/**
	 * @return the keys
	 */
	static String[] getKeys() {
		// The same static array is returned each time, not a copy, so changes made by a caller
		// affect every table.
		return keys;
	}
	
    private static char[] decodeChars(String s) {
		char[] data = s.toCharArray();
		boolean b = (data.length == 1); if (b) data[0] ^= b ? 0x54 : 0;                  
		return data;
    }
    
    private static String decodeString(char[] data0) {
	    char[] data = data0;
		// Each char is XORed with a constant picked by i % 5, and the result is interned.
		for (int i = 0,n=data.length; i < n; i++) {
	       switch (i % 5) {
	       	case 0: data[i] ^= 0x79; break; 
	        case 1: data[i] ^= 0x62; break; 
	        case 2: data[i] ^= 0x2f; break;
	        case 3: data[i] ^= 0x61; break;
			default:data[i] ^= 0x54; 
	       } 
		}
        String s = new String(data);
	    return s.intern();
    }
    
}
