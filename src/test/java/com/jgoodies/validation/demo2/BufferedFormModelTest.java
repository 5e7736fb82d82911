/*
 * Checks that an edit made through the buffered name model stays out of the person until the
 * commit action runs, and that the commit clears the initial ERROR. It also checks that the flush
 * action resets the buffer to the committed name.
 */
package com.jgoodies.validation.demo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.demo.model.PersonModel;
import com.jgoodies.validation.f;

public class BufferedFormModelTest {

    @Test
    public void keepsEditsUntilCommitAndDropsThemOnFlush() {
        PersonModel person = new PersonModel();
        BufferedFormModel model = new BufferedFormModel(person);
        ValueModel name = model.getBufferedModel(PersonModel.PROPERTYNAME_NAME);
        // The result is already ERROR before any edit is made.
        assertEquals(f.ERROR, model.getValidationResultModel().getResult().getSeverity());

        name.setValue("Ann");
        assertNull(person.getName());
        model.getCommitAction().actionPerformed(null);
        assertEquals("Ann", person.getName());
        assertNotEquals(f.ERROR, model.getValidationResultModel().getResult().getSeverity());

        // The flush drops "Bob": the buffer falls back to the person's committed "Ann", and the
        // person itself is untouched.
        name.setValue("Bob");
        model.getFlushAction().actionPerformed(null);
        assertEquals("Ann", name.getValue());
        assertEquals("Ann", person.getName());
    }
}
