package com.jgoodies.validation.e;

import javax.swing.Icon;
import javax.swing.JComponent;

import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.view.ValidationResultViewFactory;

/**
 * The result view factory under the names the demos use.
 */
public final class k extends ValidationResultViewFactory {

    private k() {
        // Only static members.
    }


    /**
     * Creates the list of the model's messages.
     */
    public static JComponent d(ValidationResultModel model) {
        return createResultList(model);
    }

    /**
     * Returns the information icon.
     */
    public static Icon e() {
        return getInfoIcon();
    }

}
