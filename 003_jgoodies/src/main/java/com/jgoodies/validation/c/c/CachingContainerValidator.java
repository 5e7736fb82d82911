package com.jgoodies.validation.c.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates the container number in three steps: an emptiness check,
 * a length check and the expensive check by {@link ContainerNumbers}.
 * Unless <code>ContainerModel.strict</code> is set, validation stops
 * after the first failing step.
 * <p>
 *
 * Implementation note: To reduce the cost of evaluating the expensive 
 * rule, this implementation caches the results for already tested
 * container numbers.
 *
 */
class CachingContainerValidator extends ContainerValidator {

  private final Map<String, Boolean> cache = new HashMap<String, Boolean>();
  
  CachingContainerValidator(String subject) { super(subject); }

  public com.jgoodies.validation.h validate(ContainerModel model) {
    boolean strict = ContainerModel.strict;
    com.jgoodies.validation.d.c support = new com.jgoodies.validation.d.c(model, subject);
    String containerNo = model.getContainerNo();

    System.out.println(CachingContainerValidator.strings[0] + containerNo);

    if (com.jgoodies.validation.d.d.a(containerNo)) {
      support.c(CachingContainerValidator.strings[4], CachingContainerValidator.strings[3]);
      if (!strict) {	
        System.out.println();      
        return support.a();
      }
    }

    if (!com.jgoodies.validation.d.d.a(containerNo, 5, 5)) {		
      support.c(CachingContainerValidator.strings[4], CachingContainerValidator.strings[2]);
      if (!strict) {	
        System.out.println();      
        return support.a();
      }
    }

    // Validate using the cache.
    
    if (!isValidCached(containerNo)) {
      support.c(CachingContainerValidator.strings[4], CachingContainerValidator.strings[1]);
    }

    System.out.println();      
    return support.a();
  }

  private boolean isValidCached(String containerNumber) {
    Boolean validated = cache.get(containerNumber);
    if (validated == null) {
      validated = Boolean.valueOf(ContainerNumbers.isValidContainerNumber(containerNumber));
      cache.put(containerNumber, validated);
    }
    return validated.booleanValue();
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
      chars[0] = (char)(chars[0] ^ 98);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 64; break;
      case 1: argh = 16; break;
      case 2: argh = 18; break;
      case 3: argh = 75; break;
      default: argh = 98;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }

}
