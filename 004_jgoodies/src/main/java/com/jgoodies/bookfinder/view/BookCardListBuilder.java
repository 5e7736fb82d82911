/*
 * Creates a JList bound through BasicComponentFactory to the model's filtered-book
 * SelectionInList, installs a BookCardRenderer on it, and keeps the list in a field.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Builds a card list for the filtered Book list.
 */
final class BookCardListBuilder {

	private JList list;

	JComponent buildList(MainModel model) {
		com.jgoodies.binding.list.SelectionInList listModel = model.getSelectionInFilteredBook();
		list = com.jgoodies.binding.adapter.BasicComponentFactory.createList(listModel, null);
		// The list itself is the renderer's ImageObserver, and the renderer hands it to
		// IconFactory.fromUrl with each book image URL.
		ListCellRenderer cellRenderer = new BookCardRenderer(list, null);
		list.setCellRenderer(cellRenderer);

		return list;
	}

}
