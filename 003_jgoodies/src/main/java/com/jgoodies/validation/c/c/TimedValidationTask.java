package com.jgoodies.validation.c.c;

import java.beans.PropertyChangeEvent;

/**
 * Validates the panel's container model when a delayed
 * PropertyChangeEvent is delivered to <code>delayedPropertyChange</code>.
 * Adds the time the validation took to the panel's elapsed time
 * and updates the panel's result model.
 */
final class TimedValidationTask extends com.jgoodies.binding.beans.DelayedPropertyChangeHandler {
    
  private final ContainerPanel panel;    
    
  TimedValidationTask(ContainerPanel panel, int delay, boolean repeats) {
    super(delay, repeats);
    this.panel = panel;
  }

  public void delayedPropertyChange(PropertyChangeEvent evt) {
    ContainerModel model     = panel.getModel();
    ContainerValidator validator = panel.getValidator();
    long start = System.currentTimeMillis();
    com.jgoodies.validation.h result = validator.validate(model);
    long stop = System.currentTimeMillis();
    panel.addElapsed(stop-start);
    panel.getResultModel().a(result);
  }
  
}
