/*
 * Builds a demo panel in which a spinner picks a number and a read-only formatted field shows that
 * number through OrdinalNumberFormatter. A change listener keeps the two in step.
 */
package com.jgoodies.validation.c.b;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import com.jgoodies.validation.c.b.b.OrdinalNumberFormatter;

/**
 * Builds the ordinal number example: a number chosen in a spinner
 * and shown by the ordinal number formatter.
 */
public final class g {

  public g() {
    // Builds on request.
  }

  public JComponent buildPanel() {
    // The spinner starts at 1, steps by 1 and is bounded to -1..10, so the formatter also receives
    // 0 and -1, not only positive numbers.
    final JSpinner spinner = new JSpinner(new SpinnerNumberModel(1, -1, 10, 1));
    final JFormattedTextField ordinalField = new JFormattedTextField(new OrdinalNumberFormatter());
    ordinalField.setEditable(false);
    // Seeded once here because the change listener only reacts to later spinner changes.
    ordinalField.setValue(spinner.getValue());
    spinner.addChangeListener(evt -> ordinalField.setValue(spinner.getValue()));

    JPanel panel = new JPanel(new GridLayout(0, 1, 7, 7));
    panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
    panel.add(spinner);
    panel.add(ordinalField);
    JPanel top = new JPanel(new BorderLayout());
    top.add(panel, BorderLayout.NORTH);
    return top;
  }
}
