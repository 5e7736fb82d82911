/*
 * Creates a JList bound to the model's filtered-book SelectionInList, renders each book with a
 * BookListCellRenderer, and wraps the cells horizontally so they flow in rows.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Builds a list for the filtered Book list.
 */
final class BookListBuilder {

	private JList list;

	JComponent buildList(MainModel model) {
		com.jgoodies.binding.list.SelectionInList listModel = model.getSelectionInFilteredBook();
		list = com.jgoodies.binding.adapter.BasicComponentFactory.createList(listModel, null);
		// The list doubles as the renderer's ImageObserver.
		ListCellRenderer cellRenderer = new BookListCellRenderer(list, null);
		list.setCellRenderer(cellRenderer);
		// With HORIZONTAL_WRAP, cells fill each row left to right before wrapping, and the
		// renderer's 220-pixel minimum width sets how many fit per row.
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);

		return list;
	}

}
