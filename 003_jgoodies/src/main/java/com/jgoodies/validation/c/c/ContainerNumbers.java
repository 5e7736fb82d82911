package com.jgoodies.validation.c.c;

import java.awt.EventQueue;

/**
 * Issues slow container number validation and prints triggering threads
 * to standard out.
 */
public final class ContainerNumbers {
  
  /**
   * The known valid container numbers; a candidate number is valid
   * if it equals one of them.
   */
  private static final String[] VALID_NUMBERS = {
  		xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
  		xorToString(xorChars("")),
      xorToString(xorChars("")),
  	};

	
  /**
   * Checks whether the given container number is one of the known valid
   * numbers. Expensive because it sleeps for a second to simulate
   * a long-running validation.<p>
   * 
   * The method prints all calls to the standard output, explicitly identifying
   * whether it runs on the event dispatch thread.
   *  
   * @param containerNo	the container number to validate
   * @return true if the container number is valid, false otherwise
   */
  public static boolean isValidContainerNumber(String containerNo) {
    boolean strict = ContainerModel.strict;
  	boolean onEDT  = EventQueue.isDispatchThread();
    System.out.println(ContainerNumbers.strings[3] + (onEDT ? ContainerNumbers.strings[1] : ContainerNumbers.strings[2]) + ContainerNumbers.strings[0] + containerNo);
  	pause(1000); // artificial sleep
  	if (com.jgoodies.validation.d.d.a(containerNo))
  		return false;
  	for (String validNumber : VALID_NUMBERS) {
	  	if (validNumber.equals(containerNo)) {
	  		return true;
      }
  		if (strict) {
        break;
      }
    }
    return false;
  }

  private static void pause(long millis) {
    try {
      Thread.sleep(millis);
    }
    catch (InterruptedException ex) {
      // Do nothing.
    }
  }
  
  private final static String[] strings = {
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars("")),
      xorToString(xorChars(""))
  };


  // Decoding of the string constants //

  private static char[] xorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 112);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 82; break;
      case 1: argh = 2; break;
      case 2: argh = 7; break;
      case 3: argh = 31; break;
      default: argh = 112;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }
}
