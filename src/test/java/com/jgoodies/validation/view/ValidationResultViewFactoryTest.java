package com.jgoodies.validation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.b.c;
import com.jgoodies.validation.f;
import com.jgoodies.validation.util.DefaultValidationResultModel;

public class ValidationResultViewFactoryTest {

    @Test
    public void viewsShowTheModelsMessages() {
        DefaultValidationResultModel model = new DefaultValidationResultModel();
        JLabel label = (JLabel) ValidationResultViewFactory.createResultLabel(model);
        JList<?> list = (JList<?>) ((JScrollPane) ValidationResultViewFactory.createResultList(model)).getViewport().getView();
        JTextArea area = (JTextArea) ((JScrollPane) ValidationResultViewFactory.createResultTextArea(model)).getViewport().getView();
        assertNull(label.getIcon());

        ValidationResult result = new ValidationResult();
        result.add(new c("warning", f.WARNING, null));
        result.add(new c("error", f.ERROR, null));
        model.setResult(result);

        assertEquals("error", label.getText());
        assertNotNull(label.getIcon());
        assertEquals(2, list.getModel().getSize());
        assertEquals("warning\nerror\n", area.getText());
    }
}
