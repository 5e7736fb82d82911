package com.jgoodies.c;

import com.jgoodies.a.b.i;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.b.b.a;
import com.jgoodies.resource.action.Application;
import com.jgoodies.c.widget.OpaqueButton;
import com.jgoodies.common.swing.PlatformInfo;
import com.jgoodies.d.i.c;
import com.jgoodies.d.i.d;
import com.jgoodies.d.i.e;
import com.jgoodies.resource.action.ResourceMap;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * An abstract super class for dialogs. Enables and simplifies the
 * definition of custom dialogs.<p>
 *
 * Subclasses implement {@link #i()} to create the main panel. The dialog
 * provides actions and buttons that set the dialog's decision value and
 * close the dialog.
 */
public abstract class p extends JDialog {
	
	// Static Fields *****************************************************************/

	private static d a_2 = e.a;
	
	private boolean b = false;	
	private ValueModel c_2 = new com.jgoodies.a.e.p();
	private ResourceMap d;
    private d e_2 = c();

	// The actions shared by the dialog's buttons
	private Action f_2;
	private Action g_2;
	private Action h_2;
	private Action i_2;

	
	// Building Blocks ****************************************************/
    
	/**
	 * Used to pad the main panel.
	 */
	protected static final Border j_2 = 
		new EmptyBorder(12, 10, 10, 10);
	
	/**
	 * A more compact alternative padding.
	 */
	protected static final Border k =
		new EmptyBorder(10, 6, 7, 6);

	private static final String[] z = {
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
	};
    
    // Instance Creation ****************************************************/
    
	/**
	 * Constructs a modal dialog with no parent. 
	 * 
	 * @see #p(Frame)
	 */
	public p() {
		this((Frame) null);
	}

	/**
	 * Constructs a modal dialog with the given parent and the default title. 
	 * 
	 * @param owner  the parent frame of this dialog
	 */
	public p(Frame owner) {
		this(owner, a());
	}

	/**
	 * Constructs a modal dialog with the given parent and title.
	 * 
	 * @param owner  the parent frame of this dialog
	 * @param title  the dialog's title, or an empty string for no title
	 */
	public p(Frame owner, String title) {
		this(owner, title, true);
	}

	/**
	 * Constructs a dialog with the given modality, parent and title.
	 * 
	 * @param owner          the parent frame of this dialog
	 * @param title          the dialog's title, or an empty string for no title
	 * @param modal          whether or not the dialog is modal
	 */
	public p(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		m();
	}
	
	private static String a() {
	  return Application.a(p.class)
	      .a(z[8]);
	}
	
    // Accessing Resources *****************************************************/
    
    /**
     * Returns this dialog's resource map. It is obtained lazily from
     * <code>Application.a(getClass())</code>.
     *
     * @return this dialog's resource map
     */
    public ResourceMap b() {
        if (d == null) {
            d = Application.a(getClass());
        }
        return d;
    }
    
    /**
	 * Retrieves the dialog's localized message for the given key.
	 * 
	 * @param key  identifies the message to be retrieved
	 * @return the localized message for the given key, or the key itself
	 * 		if no message is found
	 */
	protected String a(String key) {
	    try {
	    	return b().a(key);
	    } catch (MissingResourceException e) {
	      Logger.getLogger(getClass().getName()).log(
	          Level.WARNING,
	          z[9],
	          e);
	      return key;
	    }
	}
	
	// Accessors ***********************************************************/

    /**
     * Returns the default options.
     *
     * @return the default options
     */
    public static d c() {
        return a_2;
    }


    /**
     * Returns this dialog's options.
     *
     * @return this dialog's options
     */
    public d d() {
        return e_2;
    }
    
	// Helper Code ************************************************************
	
    /**
     * Binds the escape key to the action returned by {@link #D()}.
     */
    private void e() {
        c.a(getRootPane(),
                D(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
	/**
	 * Creates and configures the content pane, packs the dialog, disables
	 * resizing, centers it on its parent and, if the options ask for it,
	 * binds the escape key.
	 * 
     * @see #e() 
	 * @see #g()
	 * @see #a(JComponent)
	 * @see #o()
	 * @see #p()
	 */
    protected void f() {
		boolean toggle = n.b_2;
		
		JComponent contentPane = g();
		if (PlatformInfo.isJava5) {
            setBackground(contentPane.getBackground());
        }
		a(contentPane);
		setContentPane(contentPane);
				
        pack();
        o();
        p();        
        if (d().a()) {
        	e();
        }
        
        if (i.c_2) {
			n.b_2 = !toggle;
		}
    }
	
	/**
	 * Constructs the dialog's content pane from the main panel, which gets
	 * the border returned by {@link #n()}, and the optional panel returned
	 * by {@link #h()}.
	 * 
	 * @see #i()
	 * @see #h()
	 * 
	 * @return the properly configured and assembled content pane
	 */
	protected JComponent g() {
		JComponent contentPane;
		JComponent main = i();
		main.setBorder(n());
		
		JComponent footer = h();
		
		if (footer == null) {
			contentPane = main;
		} else {
			contentPane = new JPanel(new BorderLayout());
			contentPane.add(footer, 
					z[10]);
			contentPane.add(main, z[11]);
		}
		
		return contentPane;
	}
	
	/**
	 * Creates, configures, and returns the optional panel that is added to
	 * the content pane besides the main panel, or <code>null</code> if there
	 * is none.
	 *  
	 * @return the optional panel of the content pane, or <code>null</code>
	 */
	protected JComponent h() {
		// Override to enable
		return null;
	}
	
	/**
	 * Creates, configures, and returns the main panel of the content pane. 
	 * 
	 * @return the configured main area of the content pane
	 */
    protected abstract JComponent i();

	/**
	 * Builds the dialog, resets the accepted state and makes the dialog
	 * visible.
	 * 
	 * @see #f()
	 */
	public void j() {
		f();
		b = false;
		setVisible(true);
	}
	
	/**
	 * Closes this dialog disposing the window.
	 * 
	 * @see #z()  
	 */
	public void k() {
		dispose();
	}

	
	/**
     * Returns whether the dialog has been accepted, for example by
     * {@link #y()} or by the window's close button.
     *
     * @return true if the user has accepted the dialog, false otherwise
     */ 
    public boolean l() {
		return b;
	}

	// Dialog Configuration ****************************************************
	
    /**
     * Registers the WindowListener that handles closing by the user. The
     * default implementation accepts, that is, calls the {@link #y()} method
     * if the close button is clicked.
     *
     * @see #y()
     * @see #A()
     */
	protected void m() {
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new j(this));
    }
	
	/**
	 * Hook to configure the content pane before it is set. It is invoked by
	 * the {@link #f()} method. The default implementation does nothing.
	 * 
	 * @param contentPane current content pane for the dialog 
	 * @see #g()
	 * @see #f()
	 */
	protected void a(JComponent contentPane) {
		// empty default implementation
	}
	
	/**
	 * Returns the border around the main panel of the dialog.
	 * 
	 * @return the main panel's border.
	 */
	protected Border n() {
		return j_2;
	}
	
	/**
	 * Disables dialog resizing. Subclasses can redefine this method to enable
	 * dialog resizing.
	 */
	 protected void o() {
	     setResizable(false);
	 }
	 
	/**
	 * Centers the dialog on its <strong>parent component</strong>.
	 * 
	 * @see java.awt.Window#setLocationRelativeTo(java.awt.Component)
	 */
	protected void p() {
		setLocationRelativeTo(getParent());
	}
	
	
	// Decision Handling *******************************************************
	
	/**
	 * Returns the decision model.
	 * @return the decision model
	 */
	public final ValueModel q() {
		return c_2;
	}

	/**
	 * Sets the dialog's decision value to be true. The change is forced by
	 * setting first null and then the new valuetrue so it ensures the 
	 * listeners react.
	 */
	protected final void r() {
		if (Boolean.TRUE.equals(q().getValue())) {
			q().setValue(null);
		}
		q().setValue(Boolean.TRUE);

	}
	
	/**
	 * Sets the dialog's decision value to be false. The change is forced by
	 * setting first null and then the new valuefalse so it ensures the 
	 * listeners react.
	 */
	protected final void s() {
		if (Boolean.FALSE.equals(q().getValue())) {
			q().setValue(null);
		}
		q().setValue(Boolean.FALSE);
	}
	
	// Button helpers **********************************************************
	
	/**
	 * Returns a button with the given text that uses the same action key as
	 * the action of {@link #F()}, and optionally makes it the dialog's
	 * default button.
	 * 
	 * @param text the text of the button, should be localized. 
	 * @param defaultButton <code>true</code> if this button should be 
	 * 			marked as default button; <code>false</code> otherwise
	 * @return the configured button
	 */
	protected OpaqueButton a(String text, boolean defaultButton) {
		OpaqueButton button = 
			new OpaqueButton(new o(this, z[5], text));

		if (defaultButton) {
			a(button);
		}
		return button;
	}
	
	/**
	 * Returns a button for the action of {@link #C()}.
	 * 
	 * @return the button.
	 */
	protected OpaqueButton t() {
		return new OpaqueButton(C());
	}
	
	/**
	 * Returns a button for the action of {@link #D()}. This button does
	 * not verify the input when it gets the focus.
	 * 
	 * @return the button
	 */
	protected OpaqueButton u() {
		OpaqueButton button = new OpaqueButton(D());
		button.setVerifyInputWhenFocusTarget(false);
		return button;
	}
	
	/**
	 * Returns a button for the action of {@link #E()}.
	 * 
	 * @param defaultButton <code>true</code> if this button should be marked as 
	 * 			default button; <code>false</code> otherwise
	 * 
	 * @return the button.
	 */
	protected OpaqueButton a(boolean defaultButton) {
		OpaqueButton button = new OpaqueButton(E());
		if (defaultButton) {
			a(button);
		}
		return button;
	}

	/**
	 * Returns a button for the action of {@link #F()}.
	 * 
	 * @param defaultButton <code>true</code> if this button should be marked as 
	 * 			default button; <code>false</code> otherwise
	 * 
	 * @return the button.
	 */
	protected OpaqueButton b(boolean defaultButton) {
		OpaqueButton button = new OpaqueButton(F());
		if (defaultButton) {
			a(button);
		}
		return button;
	}

	/**
	 * Makes the given button the default button of this dialog's root pane.
	 * 
	 * @param button the button to be marked as default
	 */
	protected void a(JButton button) {
		getRootPane().setDefaultButton(button);
	}
	
	/**
	 * Returns a button panel with the buttons of {@link #b(boolean)},
	 * {@link #u()} and {@link #t()}, surrounded by a padding border.
	 * 
	 * @return the button panel
	 * @see #t()
	 * @see #u()
	 * @see #b(boolean)
	 */
	protected JComponent v() {
		JPanel panel = com.jgoodies.b.b.c.b(
				b(true),
				u(),
				t()
				);
		panel.setBorder(a.g);
		
		return panel;
	}

	
	// Actions for Buttons *****************************************************
	
	/**
	 * Sets the decision value to true and closes the dialog without
	 * accepting it.
	 */
	public void w() {
		x();
		b = false;
		k();
	}

	/**
	 * Sets the dialog's decision value to true. 
	 * 
	 * @see #w()
	 */
	public void x() {
		r();
	}


	/**
	 * Sets the decision value to false, marks the dialog as accepted and
	 * closes it.
	 */
	public void y() {
		B();
		b = true;
		k();
	}
	
	/**
	 * Closes this dialog without accepting it.
	 */
	public void z() {
		b = false;
		k();
	}
	
	/**
	 * Invoked if the user clicks on this dialog's close button.
	 *
	 * By default this method calls {@link #y()}.
	 */
	protected void A() {
		y();
	}
	
	/**
	 * Sets the dialog's decision value to false. 
	 * 
	 * @see #y()
	 */
	public void B() {
		s();
	}

	/**
	 * Returns the lazily created action whose name is localized from the
	 * dialog's resources.
	 * 
	 * @return the action.
	 */
	public Action C() {
		if (f_2 == null) {
			f_2 = 
				new o(this, 
										z[3], 
										a(z[2]));
		}
		return f_2;
	}
	
	/**
	 * Returns the lazily created action that is also bound to the escape
	 * key. Its name is localized from the dialog's resources.
	 * 
	 * @return the action.
	 */
	public Action D() {
		if (g_2 == null) {
			g_2 = 
				new o(this, 
										z[6], 
										a(z[7]));
		}
		return g_2;
	}

	/**
	 * Returns the lazily created action whose name is localized from the
	 * dialog's resources.
	 * 
	 * @return the action.
	 */
	public Action E() {
		if (h_2 == null) {
			
			h_2 = 
				new o(this, 
										z[1], 
										a(z[0]));
		}
		return h_2;
	}

	/**
	 * Returns the lazily created action whose name is localized from the
	 * dialog's resources.
	 * 
	 * @return the action.
	 */
	public Action F() {
		if (i_2 == null) {
			i_2 = 
				new o(this, 
										z[5], 
										a(z[4]));
		}
		return i_2;
	}
	
		private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= (char) 18;
		}
		return chars;
	}
	
	private static String z(char[] chars) {
		int len = chars.length;
		for(int i=0;i<len;i++) {
			int mask;
			switch(i % 5) {
				case 0: mask = 42; break;
				case 1: mask = 51; break;
				case 2: mask = 123; break;
				case 3: mask = 52; break;
				default: mask = 18; break;
			}
			
			chars[i] ^= (char) mask;
		}
		return new String(chars).intern();
	}

}
