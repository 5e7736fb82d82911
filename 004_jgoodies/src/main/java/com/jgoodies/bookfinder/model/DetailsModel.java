package com.jgoodies.bookfinder.model;

import com.jgoodies.b.e.db;
import com.jgoodies.b.e.q;

/**
 * Holds the BookHolder of a view and implements the "BuyNow" action.
 *
 * @see MainModel#getDetailsModel ()
 */
public final class DetailsModel extends com.jgoodies.b.b.i {

    private final MainModel mainModel;
    private final db bookHolder;

    /**
     * Constructs a DetailsModel to edit a BookHolder.
     */
    DetailsModel(MainModel mainModel) {
        this.mainModel = mainModel;
        bookHolder = new q();
        bookHolder.addValueChangeListener(new BookHolderListener(this, null));
    }

    /**
     * Returns the BookHolder represented by the DetailsModel.
     */
    public db getBookHolder() {
        return bookHolder;
    }

    /**
     * Hides the details view.
     */
    @com.jgoodies.application.core.ActionMethod
    public void hideDetails() {
        mainModel.getUISettingsModel().setShowingDetails(false);
    }

    @com.jgoodies.application.core.ActionMethod
    public void buyNow() {
    }

}
