/*
 * Validates a container model by asking ContainerNumbers on every call, with no cache, and adds
 * one message under the subject when that check fails. Subclasses reuse the subject field and
 * getSubject.
 */
package com.jgoodies.validation.c.c;

/**
 * Validates the container number of a container model by asking
 * {@link ContainerNumbers} on each request, without caching.
 */
class ContainerValidator implements com.jgoodies.validation.j<ContainerModel> {
  
  /**
   * Passed to each result's support object and used by ContainerPanel to build the field's message
   * key.
   */
  protected final String subject;
  
  ContainerValidator(String subject) { this.subject = subject; }

  public com.jgoodies.validation.h validate(ContainerModel model) {
    com.jgoodies.validation.d.c support = new com.jgoodies.validation.d.c(model, subject);
    String containerNo = model.getContainerNo();
    System.out.println(ContainerValidator.strings[2] + containerNo);
    // Every call pays the full one-second pause inside isValidContainerNumber, even for a number
    // checked before.
    if (!ContainerNumbers.isValidContainerNumber(containerNo)) {
      support.c(ContainerValidator.strings[0], ContainerValidator.strings[1]);
    }
    System.out.println();      
    // Built only after the check, so the result holds the message if one was added.
    return support.a();
  }

  String getSubject() {
  	return subject;
  }
  
  private final static String[] strings = {
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars(""))
  };




  // Decoding of the string constants //

  private static char[] xorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 52);
    }
    return chars;
  }

  /**
   * XORs each character with a key chosen by index modulo 5, then interns the string.
   */
  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 76; break;
      case 1: argh = 62; break;
      case 2: argh = 102; break;
      case 3: argh = 48; break;
      default: argh = 52;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }
}
