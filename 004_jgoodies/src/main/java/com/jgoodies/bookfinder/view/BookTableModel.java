package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.domain.Book2;

import javax.swing.ListModel;

/**
 * Represents a table model on top of a selection-in-list programming model
 * for a list of books.
 */
final class BookTableModel extends com.jgoodies.binding.adapter.AbstractTableAdapter {

	private BookTableModel(ListModel listModel) {
		super(listModel, BookTableBuilder.getKeys());
	}

	public Object getValueAt(int row, int column) {
		Book2 book = (Book2) getRow(row);
		switch (column) {
		case 0:
			return book.getTitle();
		case 1:
			return book.getAuthorsEtAl();
		case 2:
			return book.getListPrice();
		default:
			return null;
		}
	}

	BookTableModel(ListModel listModel, ConstructorTag4 tag) {
		this(listModel);
	}

}
