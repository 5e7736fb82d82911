/*
 * Builds a JToolBar and fills it with buttons, toggle buttons, gaps and other components. The
 * constructor copies the two shared default themes into per-builder fields, creates a rollover,
 * non-floatable bar and stores the given object as a client property. Action buttons get the
 * primary theme as their first style and the secondary theme as their second. Toggle buttons take
 * their on and off settings from the same two themes. Every add path ends in a(Component), which
 * appends to the bar.
 */
package com.jgoodies.d.c;

import com.jgoodies.application.action.ToggleAction;
import com.jgoodies.b.b.i;
import com.jgoodies.swing.components.ThemedToggleButton;
import com.jgoodies.d.i.e;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * A builder that configures a <code>JToolBar</code> and adds
 * tool buttons, toggle buttons, spacers and other components to it.
 * The buttons are styled with a primary and a secondary theme.
 */
public class d {
  /**
   * Shared defaults returned by a() and b(); each builder copies them once when it is constructed.
   */
  private static com.jgoodies.d.i.d a = e.e;

  private static com.jgoodies.d.i.d b = e.c;
  /**
   * Per-builder primary theme, used for button styles and toggle on settings.
   */
  private com.jgoodies.d.i.d c;
  private com.jgoodies.d.i.d d;
  private final JToolBar e_2;
  public static int f;

  private static final String[] z;


  static {
    z = new String[] {
      z(z("")), z(z(""))
    };
  }


  public d() {
    this("", null);
  }


  public d(String s, Object object) {
    c = a();
    d = b();
    e_2 = new JToolBar(s);
    // Runs before a(object), so an override of f() sees the new bar but not the client property.
    f();
    a(object);
    if (i.c_2 != 0) {
      f = f + 1;
    }
  }


  public static com.jgoodies.d.i.d a() {
    return a;
  }


  public static com.jgoodies.d.i.d b() {
    return b;
  }


  public final com.jgoodies.d.i.d c() {
    return c;
  }


  public final com.jgoodies.d.i.d d() {
    return d;
  }


  public final JToolBar e() {
    return e_2;
  }


  protected void f() {
    e().setRollover(true);
    e().setFloatable(false);
  }


  public final void a(Object object) {
    e().putClientProperty(z[0], object);
  }


  public void g() {
    a(6);
  }


  public void a(int width) {
    // Width is used for both sides, e.g. a(4) adds a 4 by 4 area, so the gap works in either bar
    // orientation.
    a(Box.createRigidArea(new Dimension(width, width)));
  }


  public Component a(Component component) {
    return e().add(component);
  }


  public JButton a(Action action) {
    int old = f;
    // A ToggleAction whose static type is Action resolves here; it is rejected so toggles go
    // through a(ToggleAction).
    if (action instanceof ToggleAction) {
      throw new IllegalArgumentException(z[1]);
    }
    com.jgoodies.d.d.a_2 button = new com.jgoodies.d.d.a_2(action);
    button.a(c());
    button.b(d());
    a(button);
    if (old != 0) {
      i.c_2 = i.c_2 + 1;
    }
    return button;
  }


  public JToggleButton a(ToggleAction toggleaction) {
    ThemedToggleButton button = new ThemedToggleButton(toggleaction);
    // Selected state uses the primary theme, unselected the secondary.
    button.setOnSettings(c());
    button.setOffSettings(d());
    a(button);
    return button;
  }


  private static char[] z(String s) {
    char[] ac = s.toCharArray();
    int length = ac.length;
    if (length == 1) {
      ac[0] ^= 0x5c;
    }
    return ac;
  }


  private static String z(char[] ac) {
    int i = 0;
    for (int j = ac.length; j > i; i++) {
      switch (i % 5) {
        case 0:
          ac[i] ^= 0xf;
          break;

        case 1:
          ac[i] ^= 0x1c;
          break;

        case 2:
          ac[i] ^= 0x40;
          break;

        case 3:
          ac[i] ^= 0x74;
          break;

        default:
          ac[i] ^= 0x5c;
          break;
      }
    }
    return (new String(ac)).intern();
  }


}
