package com.jgoodies.validation.demo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.demo.model.PersonModel;

public class BufferedFormModelTest {

    @Test
    public void keepsEditsUntilCommitAndDropsThemOnFlush() {
        PersonModel person = new PersonModel();
        BufferedFormModel model = new BufferedFormModel(person);
        ValueModel name = model.getBufferedModel(PersonModel.PROPERTYNAME_NAME);
        assertTrue(model.getValidationResultModel().getResult().hasErrors());

        name.setValue("Ann");
        assertNull(person.getName());
        model.getCommitAction().actionPerformed(null);
        assertEquals("Ann", person.getName());
        assertFalse(model.getValidationResultModel().getResult().hasErrors());

        name.setValue("Bob");
        model.getFlushAction().actionPerformed(null);
        assertEquals("Ann", name.getValue());
        assertEquals("Ann", person.getName());
    }
}
