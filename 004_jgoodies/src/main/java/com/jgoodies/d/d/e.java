package com.jgoodies.d.d;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A <code>JMenuItem</code> that can hide its icons as its theme says.
 * Hidden icons are kept and restored when the icons are shown again.
 */
public final class e extends JMenuItem {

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
  private Icon e;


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

  /* Holds the current theme for this item. */
  private com.jgoodies.d.i.d i;

  public static boolean j = false;

  private static final String[] z;

  static {
    z = new String[] {
      z(z("")), z(z("")), z(z(""))
    };
  }
  
  // Instance Creation **************************************************

  /**
   * Creates an <code>e</code> with no set text or icon.
   */
  public e() {
    this(null, (Icon)null);
  }


  /**
   * Creates a menu item whose properties are taken from the
   * specified <code>Action</code>.
   *
   * @param action the action used to specify the new item
   */
  public e(Action action) {
    super(action);
  }


  /**
   * Creates an <code>e</code> with the specified text and icon.
   *
   * @param text  the string displayed on the menu item
   * @param icon  the icon displayed on the menu item
   */
  public e(String text, Icon icon) {
    super(text, icon);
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
    if ( hideOrSwapIcon == iconsVisible ) return;        // return if no state change

    // set the internal state    
    this.a = iconsVisible;
    if ( iconsVisible ) {
      setIcon(this.b);                   // replace value by internal reference
      setSelectedIcon(this.c);           // replace value by internal reference 
      setDisabledIcon(this.d);           // replace value by internal reference 
      setDisabledSelectedIcon(this.e);   // replace value by internal reference 
      setPressedIcon(this.f);            // replace value by internal reference 
      setRolloverIcon(this.g);           // replace value by internal reference 
      setRolloverSelectedIcon(this.h);   // replace value by internal reference

      if ( !j ) {
        firePropertyChange(z[2], hideOrSwapIcon, iconsVisible);
        return;
      }
    }

    // else turn icons off now:
    
    // set internal reference
    this.b = getIcon();                          // to internal reference
    this.c = getSelectedIcon();                  // to internal reference
    this.d = getDisabledIcon();                  // to internal reference
    this.e = getDisabledSelectedIcon();          // to internal reference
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
    
    firePropertyChange(z[2], hideOrSwapIcon, iconsVisible);
  }


  /**
   * Answers the current theme assigned to this element.
   */
  public com.jgoodies.d.i.d b() {
    return i;
  }


    /**
     * Sets the theme for this element.
     * The theme decides whether the icons are visible.<p>
     *
     * @param newTheme the new theme for the item
     */
    public void a(com.jgoodies.d.i.d newTheme) {
        com.jgoodies.d.i.d oldTheme = b();
        this.i = newTheme;
        if ( b() != null ) {
          a(b().a());
        }
        firePropertyChange(z[0], oldTheme, newTheme);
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
    a(this, a);
  }


  // Update behavior *************************************************

  /**
    * In addition to the superclass behavior this implementation shows
    * or hides the icons as the theme says.
    */
  @Override
  public void updateUI() {
    super.updateUI();
    if ( b() != null ) {
      a(b().a());
    }
  }


  // Factory Chain ***************************************************************************


  /**
   * Applies the mnemonic index stored in the action, if any,
   * to the specified item.
   *
   * @param item   to apply the mnemonic index change
   * @param action contains the mnemonic index state
   */
  public static void a(JMenuItem item, Action action) {
    Integer index = action == null ? null : (Integer) action.getValue(z[1]);
    if ( index == null ) {
      return;
    }
    item.setDisplayedMnemonicIndex(index.intValue());
  }


  // Helper Class ****************************************

	private static char[] z(String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		if ( length == 1 ) {
		  chars[0] ^= 0x10;
		}
		return chars;
    }
    
    
    private static String z(char[] chars) {
		int i = 0;
		for ( int n = chars.length; n > i; i++ ) {
		  switch ( i % 5 ) {
		    case 0:
		    chars[i] ^= 108;
		    break;
		    case 1:
		    chars[i] ^= 97;
		    break;
		    case 2:
		    chars[i] ^= 0x04;
		    break;
		    case 3:
		    chars[i] ^= 118;
		    break;
		    default:
		    chars[i] ^= 16;
		  }
		}
		return new String(chars).intern();
	}

}
