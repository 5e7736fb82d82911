package com.jgoodies.bookfinder.model;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.binding.value.ValueHolder;

/**
 * Holds the BookHolder of a view and implements the "BuyNow" action.
 *
 * @see MainModel#getDetailsModel ()
 */
public final class DetailsModel extends com.jgoodies.b.b.i {

    private final MainModel mainModel;
    private final ValueModel bookHolder;

    /**
     * Constructs a DetailsModel to edit a BookHolder.
     */
    DetailsModel(MainModel mainModel) {
        this.mainModel = mainModel;
        bookHolder = new ValueHolder();
        bookHolder.addValueChangeListener(new BookHolderListener(this, null));
    }

    /**
     * Returns the BookHolder represented by the DetailsModel.
     */
    public ValueModel getBookHolder() {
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
