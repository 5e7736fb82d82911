package com.jgoodies.uifextras.app;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ApplicationContext;
import com.jgoodies.uifextras.panels.HelpPanel;
import com.jgoodies.uifextras.panels.SetupWizardDialog;
import com.jgoodies.c.p;

import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Shows a dialog that the user has to accept and remembers
 * the accepted value in the user preferences.
 */
public final class StartupGuard 
{
  private static final com.jgoodies.resource.action.ResourceMap logger = Application.a(StartupGuard.class);

  private static JComponent dialogPanel;
  private static HelpPanel dialogModel;
  
  private static int pendingState = -1;
  
  // Shared flag; a nonzero value changes the control flow of several classes.
  public static int debugLevel = 0;

  
  private StartupGuard() {
    // Suppress default constructor for noninstantiability.
  }
  
  /**
   * Checks whether the given value equals the stored value.
   * 
   * @param signature the value to be checked.
   */
  public static boolean isStored(String signature) {
    return signature.equals(getStoredValue());
  }
  
  /**
   * Returns the user preferences storage.
   */
  private static Preferences getPreferences() {
    return ApplicationContext.getInstance().getPreferences();
  }
  
  /**
   * Returns the value stored in the user preferences.
   * 
   * @return the stored value, the default value if none exists.
   */
  public static String getStoredValue() {
    return getPreferences().get(strings[1], strings[2]);
  }
  
  /**
   * Saves that the given value has been accepted.
   * 
   * @param value the value to be saved.
   */
  public static void storeValue(String value) {
    getPreferences().put(strings[1], value);
  }
  
  /**
   * Checks whether the value read from the resources has been stored before.
   * If not, displays the dialog and stores the value unless the dialog
   * has been canceled.
   *
   * @return <code>true</code> if the value has been stored before or
   *    the dialog has not been canceled, otherwise <code>false</code>
   * @see #isStored(String)
   */
  public static boolean checkAndPrompt() {
    String value = logger.a(strings[3]);
    if (isStored(value))
      return true;
    com.jgoodies.d.h.b.c();
    p dialog = createDialog();
    dialog.j();
    if (dialog.l())
      return false;
    storeValue(value);
    return true;
  }
  
  private static p createDialog() {
    return new SetupWizardDialog(
        (JFrame) null,
        logger.a(strings[0]),
        getDialogPanel(),
        getDialogModel());
  }
  
  private static JComponent getDialogPanel() {
    if (dialogPanel == null) 
      dialogPanel = new com.jgoodies.uifextras.panels.InfoPanel();
    return dialogPanel;
  }

  private static HelpPanel getDialogModel() {
    if (dialogModel == null) 
      dialogModel = new HelpPanel();
    return dialogModel;
  }
  
  // Encoded Strings ***************************************************************
  
  private static final int[] keys = {44,54,112,63,47};
  
  private static final String[] strings = {
      /*0*/ decodeString(stringToChars("")),
      /*1*/ decodeString(stringToChars("")),
      /*2*/ decodeString(stringToChars("")),
      /*3*/ decodeString(stringToChars(""))
  };
  
  private static char[] stringToChars(String s) {
    char[] c = s.toCharArray();
    if(c.length == 1) {
      c[0] ^= 0x2f;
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
