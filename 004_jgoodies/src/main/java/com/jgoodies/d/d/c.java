package com.jgoodies.d.d;

import com.jgoodies.application.action.ToggleAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

/**
 * A <code>JCheckBoxMenuItem</code> that can hide its icons.
 * Hidden icons are kept and restored when the icons are shown again.
 */
public final class c extends JCheckBoxMenuItem { 

  /** Whether this item shows its icons. */
  private boolean a = true;


  /**
   * Holds the normal icon while icons are hidden.
   *
   * @see #getIcon()
   * @see #setIcon(Icon)
   */
  private Icon b;


  /**
   * Holds the selected icon while icons are hidden.
   *
   * @see #getSelectedIcon()
   * @see #setSelectedIcon(Icon)
   */
  private Icon c;


  /**
   * Holds the disabled icon while icons are hidden.
   *
   * @see #getDisabledIcon()
   * @see #setDisabledIcon(Icon)
   */
  private Icon d;


  /**
   * Holds the disabled selected icon while icons are hidden.
   *
   * @see #getDisabledSelectedIcon()
   * @see #setDisabledSelectedIcon(Icon)
   */
  private Icon e_2;


  /**
   * Holds the pressed icon while icons are hidden.
   *
   * @see #getPressedIcon()
   * @see #setPressedIcon(Icon)
   */
  private Icon f;


  /**
   * Holds the rollover icon while icons are hidden.
   *
   * @see #getRolloverIcon()
   * @see #setRolloverIcon(Icon)
   */
  private Icon g;


  /**
   * Holds the rollover selected icon while icons are hidden.
   *
   * @see #getRolloverSelectedIcon()
   * @see #setRolloverSelectedIcon(Icon)
   */
  private Icon h;
  private com.jgoodies.d.i.d i;
  private static final String z;

  static {
    z = z(z(""));
  }

  
  // Instance Creation **************************************************

  /**
   * Creates a <code>c</code> with no set text or icon.
   */
  public c() {
    this(null, null, false);
  }


  /**
   * Creates a menu item whose properties are taken from the
   * specified toggle action; the button model is created
   * by the toggle action.
   * 
   * @param toggleAction the action used to specify the new item
   */
  public c(ToggleAction toggleAction) {
    super(toggleAction);

    int mnemonicIndex = getDisplayedMnemonicIndex();
    setModel(toggleAction.createButtonModel());
    setDisplayedMnemonicIndex(mnemonicIndex);
  }


  /**
   * Creates a <code>c</code> with an icon using the
   * specified text and selection state.
   *
   * @param text  the string displayed on the menu item
   * @param icon  the icon displayed on the menu item
   * @param b  <code>true</code> to select the check box;
   *           <code>false</code> for no selection
   */
  public c(String text, Icon icon, boolean b) {
    super(text, icon, b);
  }


  /**
   * Answers whether this item shows its icons.
   *
   * @return true if icons are painted on the menu items, false otherwise
   */
  public boolean a() {
    return a;
  }


  /** 
   * Makes icons visible or hides them and fires
   * a property change.
   *
   * @param iconsVisible  true to make the menu icons visible, false to hide them
   */
  public void a(boolean iconsVisible) {
    boolean hideOrSwapIcon = a();
    if ( hideOrSwapIcon == iconsVisible ) {
      return;        // return if no state change
    }

    // set the internal state
    this.a = iconsVisible;
    if ( iconsVisible ) {
      setIcon(b);                   // replace value by internal reference
      setSelectedIcon(c);           // replace value by internal reference 
      setDisabledIcon(d);           // replace value by internal reference 
      setDisabledSelectedIcon(e_2); // replace value by internal reference 
      setPressedIcon(f);            // replace value by internal reference 
      setRolloverIcon(g);           // replace value by internal reference 
      setRolloverSelectedIcon(h);   // replace value by internal reference 
    
      if ( !e.j ) {
        firePropertyChange(z, hideOrSwapIcon, iconsVisible);
        return;
      }
    }
    
    // else turn icons off now:
  
    // set internal reference
    this.b = getIcon();                          // to internal reference
    this.c = getSelectedIcon();                  // to internal reference
    this.d = getDisabledIcon();                  // to internal reference
    this.e_2 = getDisabledSelectedIcon();        // to internal reference
    this.f = getPressedIcon();                   // to internal reference
    this.g = getRolloverIcon();                  // to internal reference
    this.h = getRolloverSelectedIcon();          // to internal reference
    
    // turn influence off    
    setIcon(null);
    setSelectedIcon(null);
    setDisabledIcon(null);
    setDisabledSelectedIcon(null);
    setPressedIcon(null);
    setRolloverIcon(null);
    setRolloverSelectedIcon(null);
    
    firePropertyChange(z, hideOrSwapIcon, iconsVisible);
  }


  /**
   * Answers the current theme assigned to this element.
   */
  public com.jgoodies.d.i.d b() {
    return i;
  }


  // Setting the action ACTION *************************************************

   /**
    * Sets the properties on this menu item to match those in the specified
    * <code>Action</code>.  Refer to
    * {@link #setAction(javax.swing.Action) setAction}
    * for more details on the keys the <code>Action</code> uses.
    * <p>
    * In addition to superclass behavior this implementation applies
    * the mnemonic index state.
    *
    * @param a an instance of <code>Action</code>
    */
  @Override
  protected void configurePropertiesFromAction(Action a) {
    super.configurePropertiesFromAction(a);
    e.a(this, a);
  }


  /**
   * Resets the UI property to a value from the current look and feel.
   * In addition to the superclass behavior this implementation shows
   * or hides the icons as the theme says.
   *
   * @see JComponent#updateUI
   */
  @Override
  public void updateUI() {
    super.updateUI();
    if ( b() != null ) {
      a(b().a());
    }
  }


  // Helper Class ****************************************

  private static char[] z(String s) {
    final char[] chars = s.toCharArray();
    final int length = chars.length;
    if ( length == 1 ) {
      chars[0] ^= 0x0f;
    }
    return chars;
  }


  private static String z(char[] chars) {
    int i = 0;
    for ( int n = chars.length; n > i; i++ ) {
      switch ( i % 5 ) {
        case 0:
        chars[i] ^= 90;
        break;

        case 1:
        chars[i] ^= 75;
        break;

        case 2:
        chars[i] ^= 38;
        break;

        case 3:
        chars[i] ^= 124;
        break;

        default:
        chars[i] ^= 15;
      }
    }
    return new String(chars).intern();
  }


}
