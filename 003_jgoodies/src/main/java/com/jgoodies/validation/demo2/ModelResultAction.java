package com.jgoodies.validation.demo2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.c.a.j;

/**
 * An Action that triggers a result update in the ValidationResultModel.
 * 
 */
public final class ModelResultAction extends AbstractAction {

    private final ValidationResult result;
    final j owner;

    public ModelResultAction(j aThis, String label, ValidationResult result) {
        super(label);
        this.owner = aThis;
        this.result = result;
    }


    // Implementing the ActionListener Interface ********************************

    public void actionPerformed(ActionEvent e) {
        j.getValidator(owner).setResult(result);
    }

}
