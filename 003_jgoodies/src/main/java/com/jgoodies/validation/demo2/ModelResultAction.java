package com.jgoodies.validation.demo2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.jgoodies.validation.ValidationResult;

/**
 * An Action that triggers a result update in the ValidationResultModel.
 * 
 */
final class ModelResultAction extends AbstractAction {

    private final ValidationResult result;
    final ValidationButtonsDemo owner;

    ModelResultAction(ValidationButtonsDemo aThis, String label, ValidationResult result) {
        super(label);
        this.owner = aThis;
        this.result = result;
    }


    // Implementing the ActionListener Interface ********************************

    public void actionPerformed(ActionEvent e) {
        ValidationButtonsDemo.getValidator(owner).setResult(result);
    }

}
