package com.jgoodies.d.d;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;

/**
 * A button for use in tool bars. It is styled by a primary and a
 * secondary theme, shows no text and uses the action's description
 * as tool tip.
 */
public class a_2 extends JButton {

  /** The primary visual style; decides whether the border is painted. */
  private com.jgoodies.d.i.d b = com.jgoodies.d.i.e.e;

  /** The secondary visual style; decides whether the margin is widened. */
  private com.jgoodies.d.i.d c = com.jgoodies.d.i.e.c;

  private static final Insets a;
  private static final String[] z;

  static {
    a = new InsetsUIResource(0, 0, 0, 0);
    z = new String[] {
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z("")),
      z(z(""))
    };
  }

  // Constructors **************************************************************

  /**
   * Constructs an <code>a_2</code> with no image and no text.
   */
  public a_2() {
    this((Icon)null);
  }


  /**
   * Constructs an <code>a_2</code> with the specified image
   * and no text.
   *
   * @param icon  the image to display on the button
   */
  public a_2(Icon icon) {
    super(icon);
    c();
  }


  /**
   * Constructs an <code>a_2</code> where properties are taken from
   * the <code>Action</code> supplied.
   *
   * @param action  the <code>Action</code> used to specify the new button
   */
  public a_2(Action action) {
      super(action);
      c();
  }


  // Property Implementation ***************************************************

  /**
   * Gets the current theme the button uses.
   *
   * @return The current theme of the button
   */
  public com.jgoodies.d.i.d a() {
    return b;
  }


  /**
   * Sets the new theme for this button.
   * Only affects how the button is painted, not its behavior.<p>
   *
   * The new theme determines whether the border is painted.
   *
   * @param theme The new theme for the button
   */
  public void a(com.jgoodies.d.i.d theme) {
    if ( theme == null ) {
      throw new NullPointerException(z[1]);
    }
    this.b = theme;
    c();
  }


  /**
   * Gets the secondary theme of the button.
   *
   * @return The current secondary theme of the button
   */
  public com.jgoodies.d.i.d b() {
    return c;
  }


  /**
   * Sets the secondary theme for this button.
   * Only affects how the button is painted, not its behavior.<p>
   *
   * The new theme determines whether the margin is widened.
   *
   * @param theme The new theme for the button
   */
  public void b(com.jgoodies.d.i.d theme) {
    if ( theme == null ) {
      throw new NullPointerException(z[5]);
    }
    this.c = theme;
    c();
  }


  /**
   * Resets the UI to the current L&F and restyles the button.
   */
  @Override
  public void updateUI() {
    super.updateUI();
    if ( a() != null ) {
      c();
    }
  }


  /**
   * Styles the specified button for use in a tool bar:
   * text below the icon, no mnemonic, not focusable
   * and a margin computed from the icon size.
   *
   * @param button
   * @param primaryTheme     whether the border is painted
   * @param secondaryTheme   whether the margin is widened by 2 pixels on each side
   */
  public static void a(
      AbstractButton button,
      boolean primaryTheme,
      boolean secondaryTheme) {
    boolean retainIcons = e.j;
    button.setHorizontalTextPosition(SwingConstants.CENTER);
    button.setVerticalTextPosition(SwingConstants.BOTTOM);
    button.setAlignmentY(0.5F);
    button.setBorderPainted(primaryTheme);
    Insets margin = button.getMargin();
    if (margin instanceof UIResource) {
      button.setMargin(a(button, secondaryTheme));
    }
    button.setMnemonic(0);
    button.setFocusable(false);
    if ( retainIcons ) {
      com.jgoodies.b.b.i.c_2 = com.jgoodies.b.b.i.c_2 + 1;
    }
  }


  /**
   * Centers the icon within the icon dimension of the L&F;
   * answers empty insets if that dimension or the icon is missing.
   */
  private static Insets a(AbstractButton button, boolean filledBkg) {
    Dimension maxIconSize = UIManager.getDimension(z[6]);
    Icon icon = button.getIcon();
    if ( (maxIconSize != null) && (icon != null) ) {
      int zeroIconWidth = Math.max(0,   maxIconSize.width - icon.getIconWidth());
      int zeroIconHeight = Math.max(0,  maxIconSize.height - icon.getIconHeight());
      int top = zeroIconHeight / 2;
      int left = zeroIconWidth / 2;
      int bottom = top + zeroIconHeight % 2;
      int right = left + zeroIconWidth % 2;
      if ( filledBkg ) {
        top += 2;
        left += 2;
        bottom += 2;
        right += 2;
      }
      return new InsetsUIResource(top, left, bottom, right);
    }
    return a;
  }


  private void c() {
    a(this, a().a(), b().a());
    setDefaultCapable(false);
  }


  // Setting the action ACTION *************************************************

   /**
    * Sets the properties on this button to match those in the specified
    * <code>Action</code>.  Refer to
    * {@link #setAction(javax.swing.Action) setAction}
    * for more details on the keys the <code>Action</code> uses.
    * <p>
    * In addition to superclass behavior this implementation sets
    * the action's description, without a trailing ellipsis, as tool tip.
    *
    * @param action an instance of <code>Action</code>
    */
  @Override
  protected void configurePropertiesFromAction(Action action) {
    super.configurePropertiesFromAction(action);
    if ( action == null ) return;
    String tipText=(String) action.getValue(z[4]);
    if ( tipText == null ) {
      tipText= (String) action.getValue(z[3]);
      if ( tipText != null ) {
        setToolTipText(a(tipText));
      }
    }
    if ( getIcon() != null ) {
      putClientProperty(z[2], Boolean.TRUE);
    }
  }


  // Hiding the text in the button *********************************************

  /** Ignores the text; the button shows no text. */
  @Override
  public void setText(String text) {
  }

  // Helpers *******************************************************************

  /** Removes a trailing ellipsis. */
  public static String a(String s1) {
    int i = s1.length();
    if ( i > 0 && s1.charAt(i-1) == 0x2026 ) {
      return s1.substring(0, i-1);
    } else if ( s1.endsWith(z[0]) ) {
      return s1.substring(0, i-z[0].length());
    }
    return s1;
  }
  
  
	private static char[] z(String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		if ( length == 1 ) {
		  chars[0] ^= 0x14;
		}
		return chars;
    }
    
    
    private static String z(char[] chars) {
		int i = 0;
		for ( int n = chars.length; n > i; i++ ) {
		  switch ( i % 5 ) {
		    case 0:
		    chars[i] ^= 85;
		    break;
		    case 1:
		    chars[i] ^= 94;
		    break;
		    case 2:
		    chars[i] ^= 46;
		    break;
		    case 3:
		    chars[i] ^= 60;
		    break;
		    default:
		    chars[i] ^= 20;
		  }
		}
		return new String(chars).intern();
	}


}
