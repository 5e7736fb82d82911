/*
 * Defines the application's main window around an application model. The constructor takes the
 * title from a resource map and keeps the model. b() builds a MainView from that model and returns
 * its component as the frame content, and a() attaches a menu bar built by MenuBarBuilder after
 * the inherited build step. h() and i() save and restore MainView's divider positions in a
 * Preferences node derived from the application context.
 */
package com.jgoodies.skeleton.ui;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.tree2.ApplicationModel;

import java.awt.Dimension;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JMenuBar;

/**
 * Builds the main window - the frame - its content view and its menu bar.
 */
public final class MainFrame extends com.jgoodies.c.q {

	private static final Dimension defaultSize = new Dimension(500, 400);
	/**
	 * Despite its name this is a resource map, and the constructor looks up the frame title in it.
	 */
	private static final com.jgoodies.resource.action.ResourceMap logger = Application.a(MainFrame.class);

	private final ApplicationModel context;

	private MainView contentView;

	public MainFrame(ApplicationModel applicationModel) {
		// The title comes from the resource map under the key strings[0], and the component name
		// comes from strings[1].
		super(logger.a(strings[0]));
		setName(strings[1]);
		context = applicationModel;
	}


	// Frame Creation ---------------------------------------------------------

	/**
	 * Builds the frame and sets its menu bar.
	 */
	@Override
	public void a() {
		super.a();
		// The menu bar is attached only after the inherited a() has run.
		setJMenuBar(createMenuBar());
	}

	/**
	 * Creates the main view and answers its component as the frame content.
	 */
	@Override
	protected JComponent b() {
		// The view is kept in a field so h() and i() can reach it, and getContentView() returns
		// null until b() has run.
		contentView = new MainView(context);
		return contentView.d();
	}

	private JMenuBar createMenuBar() {
		return new MenuBarBuilder(context).getMenuBar();
	}
	
	// Decoration -------------------------------------------------------------

	/**
	 * Decorates the main frame content panel.
	 */
	@Override
	protected void a(JComponent component) {
		com.jgoodies.d.i.h.c.a(component);
	}


	// Initialization ---------------------------------------------------------
	

	/**
	 * Disables the default close operation and adds the application's
	 * window listener.
	 */
	@Override
	protected void c() {
		// With DO_NOTHING_ON_CLOSE a close request does nothing by itself, so handling it is left
		// to the listener added next.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(
				com.jgoodies.resource.action.ApplicationContext.getInstance().
					getApplication().getWindowListener());
	}
	
	@Override
	protected void h() {
		super.h();
		// i() derives the node the same way, so saved and restored divider values use the same
		// node.
		Preferences state = com.jgoodies.d.i.i
				.a(com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences());
		getContentView().saveDividers(state);
	}

	@Override
	protected void i() {
		super.i();
		Preferences state = com.jgoodies.d.i.i
				.a(com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences());
		// restoreDividers keeps the current divider for any stored value of 100 or less or within
		// 50 pixels of the view's edge, and that includes the -1 default.
		getContentView().restoreDividers(state);
	}
	
	private MainView getContentView() {
		return contentView;
	}

	
	// Global Flag ------------------------------------------------------------
	
	public static boolean testMode = false;
	
	// String Manifest --------------------------------------------------------
	private static char[] decodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) cs[0] ^= 67;
		return cs;
	}
	/**
	 * XORs each character in place with one of five fixed values, chosen by index modulo 5, and
	 * returns the interned result.
	 */
	private static String decodeString(char[] cs) {
		char[] cs0 = cs;
		int l = cs0.length;
		int length0 = l;
		for (int i0 = 0; length0 > i0; i0++) {
			char[] cs1 = cs0;
			int i1 = i0;
			char c = cs1[i1];
			char c0;
			switch (i0 % 5) {
				case 0:
					c0 = (char) 74;
					break;
				case 1:
					c0 = (char) 89;
					break;
				case 2:
					c0 = (char) 119;
					break;
				case 3:
					c0 = (char) 59;
					break;
				default:
					c0 = (char) 67;
			}
			cs1[i1] = (char) (c ^ c0);
		}
		return new String(cs0).intern();
	}
	private static final String[] strings = {
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
}
