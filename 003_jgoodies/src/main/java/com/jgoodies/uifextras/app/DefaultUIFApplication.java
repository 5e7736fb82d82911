package com.jgoodies.uifextras.app;

import com.jgoodies.resource.action.AbstractUIFApplication;
import com.jgoodies.c.q;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.uifextras.help.HelpViewer;

import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public abstract class DefaultUIFApplication extends AbstractUIFApplication {
  
  // Initialization Helpers ******************************************************************

  @Override
  protected void h() {
    Logger rootLogger = Logger.getLogger("");
    rootLogger.setLevel(Level.WARNING);
    try {
      String file = getLogFile();
      ensureParentDirectory(file);
      rootLogger.addHandler(new FileHandler(file));
    } catch (IOException ex) {
      System.err.println(strings[0] + ex.getLocalizedMessage());
    }
  }
  
  /**
   *  <p>Returns the file name of the log file for this application.</p>
   *  
   *  <p>Override this method to customize the default location and name.
   *  Note that this method is called before the file handler is added
   *  to the root logger.</p>
   */
  protected String getLogFile() {
    return getLogDirectory() + strings[10];
  }
  
  /**
   * <p>Returns the absolute path of the application's base directory.</p>
   */
  protected String getLogDirectory() {
    return getDataDirectory().getAbsolutePath();
  }
  
  // ***************************************************************
  
  /**
   * Creates a window from an image resource and registers it.
   */
  @Override
  protected void i() {
    Image i = getAppResources().getImage(strings[9]);
    com.jgoodies.d.h.b.a(new com.jgoodies.d.h.a_2(i, true));
  }
  
  /**
   * Adds a log handler that shows log records of severity warning or 
   * severer in an error dialog. 
   */
  protected void addDialogHandler() {
    Logger rootLogger = Logger.getLogger("");
    Handler h = new DialogLogHandler(getAppResources().a(strings[8]));
    rootLogger.addHandler(h);
  }
  
  /**
   * Registers the default URL of this application with the help manager.
   */
  @Override
  protected void j() {
    HelpViewer.setHelpSetUrl(getAppResources().getURL(strings[1]));
  }
  
  // Startup ************************************************************************
  
  /**
   * Starts the application: adds the dialog handler, creates the frame,
   * initializes the components, runs the startup check and shows the frame.
   */
  @Override
  protected void l() {
    addDialogHandler();
    com.jgoodies.d.h.b.a(strings[6], 30);
    q mainFrame = createFrame();
    JOptionPane.setRootFrame(mainFrame);
    com.jgoodies.d.h.b.a(strings[5], 40);
    initComponents();
    runStartupCheck();
    mainFrame.a();
    com.jgoodies.d.h.b.a(strings[7], 90);
    mainFrame.d();
  }
  
  
  protected abstract q createFrame(); 

  /**
   * Initializes the application's components; implemented by subclasses.
   */
  protected abstract void initComponents();
  
  // ******************************************************************* 
  
  @Override
  protected void k() {
    System.setProperty(strings[3], strings[2]);
    
    com.jgoodies.application.lookconfig.LookConfig.setup();
    
    // Puts the class loader of the Looks classes into the UI defaults.
    UIManager.put(strings[4], EnvironmentInfo.class.getClassLoader());
    
    // Installs the default focus traversal policy.
    KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    fm.setDefaultFocusTraversalPolicy(com.jgoodies.common.swing.EditableFocusTraversalPolicy.INSTANCE);
  }
  
  // Startup Guard Support *************************************************************
  
  
  protected void runStartupCheck() {
    beforeStartupCheck();
    if (!StartupGuard.checkAndPrompt()) {
      exit();
    } 
  }
  
  protected void beforeStartupCheck() {
    // For subclasses.
  }
  
  // Encoded Strings ******************************************************************
  
  private static final int[] keys = {32,100,53,3,24};
  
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
      /*10*/ decodeString(stringToChars(""))
  };
  
  private static char[] stringToChars(String s) {
    char[] c = s.toCharArray();
    if(c.length == 1) {
      c[0] ^= 0x18;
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
