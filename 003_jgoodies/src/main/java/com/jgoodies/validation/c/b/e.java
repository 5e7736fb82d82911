/*
 * Builds a demo panel in which an editable field and a read-only field show one date. Each value
 * committed in the first field is copied by its value listener into the second field, which
 * renders it in the print format.
 */
package com.jgoodies.validation.c.b;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.InternationalFormatter;

import com.jgoodies.validation.c.b.a.RelativeDateFormat;

/**
 * Builds the relative date example: one date edited with the edit format
 * and shown with the display and print formats.
 */
public final class e {

  public e() {
    // Builds on request.
  }

  public JComponent buildPanel() {
    // The factory takes its formatters in the order default, display, edit. The field therefore
    // shows the display format while unfocused and switches to the edit format while it has the
    // focus.
    final JFormattedTextField editField = new JFormattedTextField(new DefaultFormatterFactory(
        new InternationalFormatter(RelativeDateFormat.getDefaultDisplayDateFormat()),
        new InternationalFormatter(RelativeDateFormat.getDefaultDisplayDateFormat()),
        new InternationalFormatter(RelativeDateFormat.getDefaultEditDateFormat())));
    final JFormattedTextField printField = new JFormattedTextField(
        new InternationalFormatter(RelativeDateFormat.getDefaultPrintDateFormat()));
    printField.setEditable(false);
    // The listener is added before the initial value is set. Setting today's date changes the
    // value from null, which fires the listener, so the print field starts with the same date
    // rather than empty.
    editField.addPropertyChangeListener("value", evt -> printField.setValue(evt.getNewValue()));
    editField.setValue(new Date());

    JPanel panel = new JPanel(new GridLayout(0, 1, 7, 7));
    panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
    panel.add(editField);
    panel.add(printField);
    JPanel top = new JPanel(new BorderLayout());
    top.add(panel, BorderLayout.NORTH);
    return top;
  }
}
