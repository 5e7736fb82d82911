package com.jgoodies.validation.c.c;

/**
 * Validates a container panel's model with the panel's validator
 * and sets the result in the panel's result model.
 */
final class k {

  private final ContainerPanel panel;

  k(ContainerPanel panel) {
    this.panel = panel;
  }

  /**
   * Runs the validator afresh on every call; nothing is cached between calls.
   */
  void c() {
    panel.getResultModel().a(panel.getValidator().validate(panel.getModel()));
  }
}
