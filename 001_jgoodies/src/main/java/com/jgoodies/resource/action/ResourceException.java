package com.jgoodies.resource.action;

/**
 *  Runtime exception whose message is built from a general message and
 *  two further details.
 *
*/
public final class ResourceException extends RuntimeException {
    
	/**
     * Create a ResourceException from the specified arguments.
     *
     * @param msg a general error message
     * @param className the first detail
     * @param actionName the second detail
     */
    public ResourceException(String msg, String className, String actionName) {
        this(msg, className, actionName, null);
    }

    /**
     * Create a ResourceException from the specified arguments.
     *
     * @param msg a general error message
     * @param className the first detail
     * @param actionName the second detail
     * @param cause the cause, or null
     */
    public ResourceException(String msg, String className, String actionName, Throwable cause) {
        super(msg + decryptString(toXorChars("")) +
			className + decryptString(toXorChars("")) + 
			actionName + "",
            cause);
    }
    
    // Static Encryption Utility /////////////////////////////////////////
	
    private static char[] toXorChars(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1)
          chars[0] ^= 0x6;
      return chars;
  }

  private static String decryptString(char[] chars) {
      for (int i = 0, max = chars.length; i < max; i++) {
          int key;
          switch (i % 5) {
              case 0:
                  key = 118;
                  break;
              case 1:
                  key = 103;
                  break;
              case 2:
                  key = 2;
                  break;
              case 3:
                  key = 124;
                  break;
              default:
                  key = 6;
                  break;
          }
          chars[i] ^= key;
      }
      return new String(chars).intern();
  }

}
