package com.jgoodies.validation.c.c;

import java.beans.PropertyChangeEvent;

/**
 * Runs a revalidation for the panel when a delayed PropertyChangeEvent
 * is delivered to <code>delayedPropertyChange</code>, and adds the time
 * it took to the panel's elapsed time.
 */
final class TimedRevalidation extends com.jgoodies.binding.beans.DelayedPropertyChangeHandler {
  
  private final ContainerPanel panel;

  TimedRevalidation(ContainerPanel panel, int delay, boolean repeats) {
    super(delay, repeats);
    this.panel = panel;
  }

  public void delayedPropertyChange(PropertyChangeEvent evt) {
    long start = System.currentTimeMillis();
    new k(panel).c();
    long stop = System.currentTimeMillis();
    panel.addElapsed(stop-start);
  }
}
