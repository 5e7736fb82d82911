package com.jgoodies.validation.c.c;

import com.jgoodies.a.b.l;

/**
 * A bean that holds a container number and a label and
 * fires a property change when either changes.
 */
@SuppressWarnings("serial")
public class ContainerModel extends l {

  /**
   * Holds the container number.
   */
  private String containerNo = "";

  /**
   * Holds the label.
   */
  private String label = "";

  public static boolean strict;

  public String getContainerNo() {
    return containerNo;
  }

  public void setContainerNo(String newContainerNo) {
    String oldContainerNo = getContainerNo();
    this.containerNo = newContainerNo;
    a(ContainerModel.strings[0], oldContainerNo, newContainerNo);
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String newLabel) {
    String oldLabel = getLabel();
    this.label = newLabel;
    a(ContainerModel.strings[1], oldLabel, newLabel);
  }


  // Constant Strings //////

  private final static String[] strings = {
      xorToString(xorChars("")),
      xorToString(xorChars(""))
  };




  // Decoding of the string constants //

  private static char[] xorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 99);
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i=0; i<chars.length; i++) {
      int argh = 0;
      switch (i%5) {
      case 0: argh = 107; break;
      case 1: argh = 37; break;
      case 2: argh = 66; break;
      case 3: argh = 12; break;
      default: argh = 99;
      }
      chars[i] = (char)(chars[i] ^ argh);
    }
    return new String(chars).intern();
  }

}
