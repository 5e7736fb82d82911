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
		ListCellRenderer cellRenderer = new BookListCellRenderer(list, null);
		list = com.jgoodies.binding.adapter.BasicComponentFactory.createList(listModel, cellRenderer);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);

		return list;
	}

}
