package com.jgoodies.validation.c.c;

/**
 * Validates the container number in three steps: an emptiness check,
 * a length check and the expensive check by {@link ContainerNumbers}.
 * Unless <code>ContainerModel.strict</code> is set, validation stops
 * after the first failing step.
 * <p>
 *
 * Implementation note: The expensive rule is validated on each request.
 *
 */
class FullContainerValidator extends ContainerValidator {
  
  FullContainerValidator(String subject) { super(subject); }

  public com.jgoodies.validation.h validate(ContainerModel model) {
    boolean strict = ContainerModel.strict;
    com.jgoodies.validation.d.c support = new com.jgoodies.validation.d.c(model, subject);
    String containerNo = model.getContainerNo();

    System.out.println(FullContainerValidator.strings[4] + containerNo);

    if (com.jgoodies.validation.d.d.a(containerNo)) {
      support.c(FullContainerValidator.strings[3], FullContainerValidator.strings[2]);
      if (!strict) {	
        System.out.println();      
        return support.a();
      }
    }

    if (!com.jgoodies.validation.d.d.a(containerNo, 5, 5)) {		
      support.c(FullContainerValidator.strings[3], FullContainerValidator.strings[1]);
      if (!strict) {	
        System.out.println();      
        return support.a();
      }
    }

    if (!ContainerNumbers.isValidContainerNumber(containerNo)) {
      support.c(FullContainerValidator.strings[3], FullContainerValidator.strings[0]);
    }
    System.out.println();      
    return support.a();
  }
  
  private final static String[] strings = {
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
      chars[0] = (char)(chars[0] ^ 119);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 119; break;
      case 1: argh = 55; break;
      case 2: argh = 5; break;
      case 3: argh = 88; break;
      default: argh = 119;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }
}
