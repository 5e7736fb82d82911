/*
 * Builds the form for one container model: a text field bound to the model's container number
 * property and a read-only long field showing total validation time. The constructor creates the
 * model, an empty result model and a time holder starting at zero, then builds both fields, so
 * buildPanel can lay them out afterwards. buildPanel places a heading, texts and the two fields in
 * a FormLayout and wraps the result in a component tree tied to the result model. Other classes in
 * the package read the model, validator and result model through the package getters, listen to
 * the model, and add measured durations with addElapsed.
 */
package com.jgoodies.validation.c.c;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Builds a panel with a container number field and a read-only field
 * that displays the accumulated time spent in validation.
 */
final class ContainerPanel {
    
  private final String labelText;
    
  private final ContainerModel     model;        
  private final ContainerValidator   validator;
  private final com.jgoodies.validation.i resultModel;
  private final ValueHolder elapsedTime;
    
  
  private JTextField containerField;
  private JFormattedTextField elapsedField;

  ContainerPanel(String labelText, ContainerValidator validator) {
    this.labelText       	= labelText;
    this.model           	= new ContainerModel();
    this.validator       	= validator;
    this.resultModel     	= new com.jgoodies.validation.d.b();
    // Stored as a Long from the start so the long field and longValue can read it.
    this.elapsedTime		= new ValueHolder(0l);
    // Fields must exist before buildPanel adds them to the layout.
    buildFields();
  }

  private void buildFields() {
    // Container
    containerField = com.jgoodies.binding.adapter.BasicComponentFactory.createTextField(
        new BeanAdapter(model, true)
          .getValueModel(ContainerPanel.strings[6]), false);
    // The validator's subject plus a fixed suffix becomes the key that ties this field to messages
    // about it.
    String containerSubject = validator.getSubject() + ContainerPanel.strings[5];
    com.jgoodies.validation.e.a_2.a(containerField, containerSubject);
        
    // Total Time
    elapsedField = com.jgoodies.binding.adapter.BasicComponentFactory.createLongField(elapsedTime);
    // The field only displays accumulated time, so it is neither editable nor reachable by
    // keyboard focus.
    elapsedField.setEditable(false);
    elapsedField.setFocusable(false);
  }
  
  public JComponent buildPanel() {
    com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(
        ContainerPanel.strings[2], 
        ContainerPanel.strings[0]);
    com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(layout);
    com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
    builder.c(labelText, cc.a(1, 1, 10));
    builder.a(ContainerPanel.strings[4], cc.a(1, 3));
    builder.a(containerField, cc.a(3, 3));
    builder.a(ContainerPanel.strings[3], cc.a(5, 3));
    builder.a(elapsedField, cc.a(7, 3));
    builder.a(ContainerPanel.strings[1], cc.a(9, 3));
    return com.jgoodies.validation.c.e.k.getWrappedComponentTree(
        getResultModel(), builder.o());
  }

  ContainerModel getModel() {
    return model;
  }
  
  ContainerValidator getValidator() {
    return validator;
  }
  
  com.jgoodies.validation.i getResultModel() {
    return resultModel;
  }
  
  /**
   * Reads the current total and writes the sum back, e.g. 1200 plus a delta of 350 stores 1550.
   */
  void addElapsed(long delta) {
    long current = elapsedTime.longValue();
    elapsedTime.setValue(current + delta);
  }
  
  /**
   * Listeners go straight to the model, so each change of container number or label reaches them.
   */
  void addModelListener(PropertyChangeListener listener) {
    model.addPropertyChangeListener(listener);
  }
  
  /**
   * Callers use fixed indices into this array, so the order of entries must stay as it is.
   */
  private final static String[] strings = {
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars(""))
  };

  // Decoding of the string constants //

  private static char[] xorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      // A single-character string gets an extra XOR with one key before the positional pass.
      chars[0] = (char)(chars[0] ^ 125);
    }
    return chars;
  }

  /**
   * Each character is XORed with a key picked by its index modulo 5, and the result is interned.
   */
  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 79; break;
      case 1: argh = 71; break;
      case 2: argh = 110; break;
      case 3: argh = 82; break;
      default: argh = 125;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }
}
