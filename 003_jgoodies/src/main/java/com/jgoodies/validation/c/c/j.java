package com.jgoodies.validation.c.c;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds the container number example: one panel for each validator,
 * each revalidating its container number shortly after it changes
 * and adding the time spent in validation.
 */
public final class j {

  private static final int DELAY = 300;

  public j() {
    // Builds on request.
  }

  public JComponent buildPanel() {
    // Each validator gets its class's simple name, e.g. "ContainerValidator".
    ContainerPanel plain = createPanel(new ContainerValidator(ContainerValidator.class.getSimpleName()));
    plain.addModelListener(new TimedValidationTask(plain, DELAY, true));
    ContainerPanel full = createPanel(new FullContainerValidator(FullContainerValidator.class.getSimpleName()));
    full.addModelListener(new TimedValidationTask(full, DELAY, true));
    ContainerPanel caching = createPanel(new CachingContainerValidator(CachingContainerValidator.class.getSimpleName()));
    caching.addModelListener(new TimedRevalidation(caching, DELAY, true));

    // Stacks the panels plain, full, caching, with 14 pixels between rows.
    JPanel panel = new JPanel(new GridLayout(0, 1, 0, 14));
    panel.setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));
    panel.add(plain.buildPanel());
    panel.add(full.buildPanel());
    panel.add(caching.buildPanel());
    JPanel top = new JPanel(new BorderLayout());
    // At NORTH the rows keep their preferred height when the area is taller.
    top.add(panel, BorderLayout.NORTH);
    return top;
  }

  private static ContainerPanel createPanel(ContainerValidator validator) {
    return new ContainerPanel(validator.getSubject(), validator);
  }
}
