package com.jgoodies.uifextras.app;

import com.jgoodies.b.c.ab;
import com.jgoodies.resource.action.Application;
import com.jgoodies.c.p;
import com.jgoodies.uifextras.help.HelpViewer;
import com.jgoodies.uifextras.widgets.DescriptionPanel;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Shows a header, a tabbed pane with the main component and an info tab,
 * and a button bar with a help button.
 */
public class MainFrame extends p 
{
  private final static com.jgoodies.resource.action.ResourceMap logger = Application.a(MainFrame.class);
  
  private final JComponent mainComponent;
  
  /**
   * Constructs a <code>MainFrame</code> with the specified parent
   * frame and the default main component.
   *
   * @param parent      the parent's Frame, may be null.
   */
  public MainFrame(Frame parent) {
    this(parent, null);
  }
  
  /**
   * Constructs a <code>MainFrame</code> with the specified parent
   * frame and main component.
   *
   * @param parent      the parent's Frame, may be null.
   * @param mainComponent the main component, or null to create the default one.
   */
  public MainFrame(Frame parent, JComponent mainComponent) {
    super(parent);
    this.mainComponent = mainComponent != null 
      ? mainComponent
      : createMainComponent();
  }
  
  /**
   * Creates and returns the main component.
   */
  protected JComponent createMainComponent() {
    return new InfoPanel().d();
  }

  @Override
  protected JComponent i() {
    JPanel bodyPanel = new JPanel(new BorderLayout());
    bodyPanel.add(createTabs(), strings[5]);
    bodyPanel.add(createButtonBar(), strings[4]);
    return bodyPanel;
  }
  
  @Override
  protected JComponent h() {
    String title = strings[1] + logger.a(strings[3]);
    String subtitle = strings[2];
    String iconKey = strings[0];
    return new DescriptionPanel(title, subtitle, logger.getIcon(iconKey));
  }
  
  protected JComponent createTabs() {
    JTabbedPane tabs = new JTabbedPane();
    tabs.add(strings[8], mainComponent);
    tabs.add(strings[7], createInfoTab());
    return tabs;
  }
  
  protected JComponent createButtonBar() {
    com.jgoodies.b.a.b builder = new com.jgoodies.b.a.b();
    builder.j();
    builder.a(createHelpAction());
    builder.k();
    builder.a(a(true));
    builder.b().setBorder(com.jgoodies.b.b.a_2.g);
    return builder.b();
  }
  
  @Override
  protected void a(JComponent content) {
    com.jgoodies.d.i.h.b.a(content);
  }

  protected JComponent createInfoTab() {
    JPanel infoPanel = new com.jgoodies.uifextras.dialog.StartPanel();
    int width = ab.b(100, infoPanel);
    infoPanel.setPreferredSize(
        com.jgoodies.d.i.h.e.a(width));
    infoPanel.setBorder(com.jgoodies.b.b.a_2.h);
    infoPanel.setOpaque(false);
    return infoPanel;
  }
  
  protected Action createHelpAction() {
    return new HelpAction(this);
  }
  
  protected void showHelp() {
    k();
    HelpViewer.showUrl(logger.getURL(strings[6]));
  }
  
  // Encoded Strings ***************************************************************
  
  private static final int[] keys = {33,71,112,78,104};
  
  private static final String[] strings = {
      /*0*/ decodeString(stringToChars("")),
      /*1*/ decodeString(stringToChars("")),
      /*2*/ decodeString(stringToChars("")),
      /*3*/ decodeString(stringToChars("")),
      /*4*/ decodeString(stringToChars("")),
      /*5*/ decodeString(stringToChars("")),
      /*6*/ decodeString(stringToChars("")),
      /*7*/ decodeString(stringToChars("")),
      /*8*/ decodeString(stringToChars(""))
  };
  
private static char[] stringToChars(String s) {
  char[] c = s.toCharArray();
  if(c.length == 1) {
    c[0] ^= 0x68;
  }
  return c;
}

// XORs each char with the key that belongs to its position.
private static String decodeString(char[] c) {
  for (int i = 0, n = c.length; i < n; i ++)
    c[i] = (char) (c[i] ^ keys[i % 5]);
  return (new String(c)).intern();
}

}
