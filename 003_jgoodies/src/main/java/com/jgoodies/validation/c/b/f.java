/*
 * Builds a demo panel with an integer field and a label beneath it. Each value committed to the
 * field is passed to a TypeSuffixFormat, and the result is shown in the label.
 */
package com.jgoodies.validation.c.b;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.InternationalFormatter;

import com.jgoodies.validation.c.b.a.EmptyValueFormat;
import com.jgoodies.validation.c.b.a.TypeSuffixFormat;

/**
 * Builds the number format example: a number edited with zero as the
 * empty value and shown with its type appended.
 */
public final class f {

  public f() {
    // Builds on request.
  }

  public JComponent buildPanel() {
    final JFormattedTextField numberField = new JFormattedTextField(
        new InternationalFormatter(new EmptyValueFormat(NumberFormat.getIntegerInstance(), Long.valueOf(0))));
    // Only the value listener below writes this label, so its text always follows the field's
    // latest value object.
    final JLabel typedLabel = new JLabel();
    final TypeSuffixFormat typeSuffixFormat = new TypeSuffixFormat(NumberFormat.getNumberInstance(), true);
    // Registered before the initial value so that setting Long 0 fires it and the label is filled
    // from the start. A later setValue with an equal Long 0 fires no change event, so the label
    // would not be updated.
    numberField.addPropertyChangeListener("value",
        evt -> typedLabel.setText(typeSuffixFormat.format(evt.getNewValue())));
    numberField.setValue(Long.valueOf(0));

    JPanel panel = new JPanel(new GridLayout(0, 1, 7, 7));
    panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
    panel.add(numberField);
    panel.add(typedLabel);
    JPanel top = new JPanel(new BorderLayout());
    top.add(panel, BorderLayout.NORTH);
    return top;
  }
}
