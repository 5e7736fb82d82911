package com.jgoodies.validation.demo2;

import javax.swing.Action;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.demo.model.PersonModel;
import com.jgoodies.validation.demo.model.ValidatableFormModel;

/**
 * A validatable form model whose buffered value models keep their edits
 * until a commit writes them to the person, or a flush drops them.
 */
public final class BufferedFormModel extends ValidatableFormModel {

    public BufferedFormModel(PersonModel person) {
        super(person);
    }


    public ValueModel getBufferedModel(String propertyName) {
        return getPresentationModel().getBufferedModel(propertyName);
    }

    public Action getFlushAction() {
        // Each call creates a new action.
        return new FlushAction(this);
    }

    public Action getCommitAction() {
        return new CommitAction(this);
    }


    /**
     * Writes the buffered edits to the person.
     */
    public void triggerCommit() {
        trigger(Boolean.TRUE);
    }

    /**
     * Drops the buffered edits.
     */
    public void triggerFlush() {
        trigger(Boolean.FALSE);
    }

    /**
     * Validates the model again after a commit or flush.
     */
    static void fire(BufferedFormModel model) {
        // A flush leaves the person unchanged, so its listener does not validate; this call does.
        model.validate();
    }


    private void trigger(Boolean value) {
        ValueModel triggerChannel = getPresentationModel().getTriggerChannel();
        // TRUE commits the buffered edits, FALSE flushes them.
        triggerChannel.setValue(value);
        // Resets to null so that the same trigger twice in a row is still a change and fires
        // again.
        triggerChannel.setValue(null);
    }

}
