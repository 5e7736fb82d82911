package com.jgoodies.bookfinder.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Listens to changes of the current filter and updates the displayed list of
 * books accordingly.
 * 
 */
class TableFilterListener implements PropertyChangeListener {

    final SearchResultModel owner;

    TableFilterListener(SearchResultModel owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        List filtered = SearchResultModel.accessMainModel(owner).getFilter().filter(SearchResultModel.accessBooks(owner));
        SearchResultModel.accessReplaceFilteredBooks(owner, filtered);
    }

}
