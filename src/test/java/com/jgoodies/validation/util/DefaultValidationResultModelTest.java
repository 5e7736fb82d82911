package com.jgoodies.validation.util;

import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.d.b;
import com.jgoodies.validation.h;

public class DefaultValidationResultModelTest {

    @Test
    public void notifiesListenersOfANewResult() {
        b model = new b();
        final List<Object> received = new ArrayList<Object>();
        model.addPropertyChangeListener(ValidationResultModel.PROPERTYNAME_RESULT,
            evt -> received.add(evt.getNewValue()));
        assertSame(ValidationResult.EMPTY, model.getResult());
        h result = new h();
        model.a(result);
        assertSame(result, model.getResult());
        assertSame(result, received.get(0));
    }
}
