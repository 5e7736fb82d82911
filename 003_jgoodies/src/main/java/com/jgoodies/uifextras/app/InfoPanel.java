/*
 * Builds a panel with a title label, a text area naming a language and a URL's host, a wrapped
 * text area and a themed help label, with all text read from this class's resource map. g() first
 * calls createComponents() to fill the three component fields, then places them and the help label
 * in cells (1,1), (1,2), (1,4) and (1,6) of a FormLayout, and may finally raise the shared
 * StartupGuard.debugLevel. Subclasses can replace the bottom label through createLinkPanel() or
 * getHelpText().
 */
package com.jgoodies.uifextras.app;

import com.jgoodies.resource.action.Application;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds a panel that shows a title, a text with the host of a URL
 * read from the resources, a wrapped text and a help text.
 */
public class InfoPanel extends com.jgoodies.c.n
{
  /**
   * Static, so every InfoPanel instance reads its texts from the same resource map.
   */
  private final static com.jgoodies.resource.action.ResourceMap appResources = Application.a(InfoPanel.class);

  /**
   * These three fields stay null until createComponents() runs, and each call of it replaces them
   * with new components.
   */
  private JComponent titlePanel;
  private JComponent hostPanel;
  private JComponent linkPanel;
  
  // Building ***********************************************************************
  
  protected void createComponents() {
    titlePanel =
      com.jgoodies.uifextras.components.ComponentFactory.createLabel(
          appResources.a(strings[9]) + ' ' + appResources.a(strings[10]));
    hostPanel = 
      com.jgoodies.uifextras.components.ComponentFactory.createTextArea(buildHostInfo());
    linkPanel =
      com.jgoodies.uifextras.components.ComponentFactory.createWrappedTextArea(
          appResources.a(strings[11]));
  }
  
  @Override
  protected JComponent g() {

    int level = StartupGuard.debugLevel;
    
    // Has to run before the builder adds the fields below, which would otherwise still be null.
    createComponents();
    com.jgoodies.forms.layout.FormLayout logicalLayout = new com.jgoodies.forms.layout.FormLayout(
        strings[8],
        strings[6]);

    com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(logicalLayout);
    builder.a(com.jgoodies.b.b.a_2.e_2);
    builder.a(false);
    builder.o().setPreferredSize(
        com.jgoodies.d.i.h.e.a(410));
    
    com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
    builder.a(titlePanel, cc.a(1, 1));
    builder.a(hostPanel, cc.a(1, 2));
    builder.a(linkPanel, cc.a(1, 4, strings[7]));
    builder.a(createLinkPanel(), cc.a(1, 6, strings[7]));
    JPanel panel = builder.o();
    // When the condition holds, the value read at the start is incremented and written back, so
    // each such call of g() raises debugLevel by one, for example from 0 to 1.
    if (com.jgoodies.a.b.l.c_2 != 0) {
      level++;
      StartupGuard.debugLevel = level;
    }
    return panel;
    
  }
  
  protected JComponent createLinkPanel() {
    return ComponentFactory.createThemedLabel(
        getHelpText());
  }
  
  protected String getHelpText() {
    return appResources.a(strings[12]);
  }
  
  /**
   * Never throws for a bad URL: a malformed resource value is logged as a warning and then used
   * unchanged as the host.
   */
  private String buildHostInfo() {
    String url = appResources.a(strings[0]);
    String host;
    try {
      host = new URL(url).getHost();
    } catch (MalformedURLException e) {
      Logger.getLogger(strings[5]).warning(strings[3]+url);
      host = url;
    }

    String language = appResources.a(strings[2]);
    return strings[4] + language + strings[1] + host;
  }
  
  
  
  // Encoded Strings ***************************************************************
  
  private static final int[] keys = {61,19,118,55,13};
  
  private static final String[] strings = {
      /*0*/ decodeString(stringToChars("")),
      /*1*/ decodeString(stringToChars("")),
      /*2*/ decodeString(stringToChars("")),
      /*3*/ decodeString(stringToChars("")),
      /*4*/ decodeString(stringToChars("")),
      /*5*/ decodeString(stringToChars("")),
      /*6*/ decodeString(stringToChars("")),
      /*7*/ decodeString(stringToChars("")),
      /*8*/ decodeString(stringToChars("")),
      /*9*/ decodeString(stringToChars("")),
      /*10*/ decodeString(stringToChars("")),
      /*11*/ decodeString(stringToChars("")),
      /*12*/ decodeString(stringToChars(""))
  };
  
  /**
   * A one-character input is XORed with 0xd here and then again with keys[0] in decodeString;
   * longer inputs pass through unchanged.
   */
  private static char[] stringToChars(String s) {
    char[] c = s.toCharArray();
    if(c.length == 1) {
      c[0] ^= 0xd;
    }
    return c;
  }
  
  // XORs each char with the key that belongs to its position.
  private static String decodeString(char[] c) {
    // The key index wraps every five characters, so position 5 uses keys[0] again; the given array
    // is overwritten in place.
    for (int i = 0, n = c.length; i < n; i ++)
      c[i] = (char) (c[i] ^ keys[i % 5]);
    return (new String(c)).intern();
  }

}
