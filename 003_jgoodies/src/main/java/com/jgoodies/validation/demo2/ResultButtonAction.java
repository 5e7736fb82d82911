/*
 * Button action that, on each click, writes the ValidationResult fixed at construction into the
 * result model of its ValidationResultsDemo owner. The label becomes the action name that a
 * JButton built from it displays.
 */
package com.jgoodies.validation.demo2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.jgoodies.validation.ValidationResult;

/**
 * An Action that triggers a result update in the ValidationResultModel.
 * 
 */
final class ResultButtonAction extends AbstractAction {

    private final ValidationResult result;
    final ValidationResultsDemo owner;

    ResultButtonAction(ValidationResultsDemo aThis, String label, ValidationResult result) {
        super(label);
        this.owner = aThis;
        this.result = result;
    }


    // Implementing the ActionListener Interface ********************************

    public void actionPerformed(ActionEvent e) {
        // Each click sets the same stored result again; the action never builds a new one.
        ValidationResultsDemo.getValidationModel(owner).setResult(result);
    }

}
