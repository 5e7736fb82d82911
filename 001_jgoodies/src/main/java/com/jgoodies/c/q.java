package com.jgoodies.c;

import com.jgoodies.a.b.i;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ApplicationContext;
import com.jgoodies.common.swing.PlatformInfo;
import com.jgoodies.common.swing.WindowUtils;
import com.jgoodies.common.swing.a;
import com.jgoodies.d.i.h;

import java.awt.Image;
import java.util.MissingResourceException;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class q extends JFrame {

	private String a;
	private static final String[] z = {
		z(z("")),
		z(z("")),
		z(z("")),
	};
	
	protected q(String title) {
		super(title);
		a(title);
	}

	public void a() {
		boolean toggle = n.b_2;
		
	    JComponent content = b();
	    if (PlatformInfo.isJava5) {
            setBackground(content.getBackground());
        }
	    a(content); 
	    setContentPane(content);
	    pack();
	    
	    e();
	    g();
		i();
	    f();
	    c();
	    
	    if (toggle) {
			i.c_2 = !i.c_2;
		}
	}
	
	/**
	 * Hook for subclasses; empty by default.
	 */
	protected void h() {
	}

	
	/**
	 * Loads and sets the frame icons. If the first icon resource is missing,
	 * no such icon is used; if the second one is missing, a fallback
	 * resource is loaded instead.
	 */
	protected void g() {
		com.jgoodies.resource.action.ResourceMap resourceMap = Application.a(getClass());
		
		Image smallImage;
		Image largeImage;
		
		try {
			smallImage = resourceMap.d(z[0]);
		} catch (MissingResourceException e){
			smallImage = null;
		}
		
		try {
			largeImage = resourceMap.d(z[2]);
		} catch (MissingResourceException e) {
			largeImage = resourceMap.d(z[1]);
		}
		
		WindowUtils.setFrameIcons(this, smallImage, largeImage);
	}
	

	/**
	 * Creates and configures the content pane - the main panel. Use this method
	 * to perform the actual GUI construction specific for the frame.
	 * 
	 * @return the built and configured content pane of the frame
	 */
	protected abstract JComponent b();

	/**
	 * Initializes the frame after everything else is initialized.
	 */
	protected abstract void c();

	/**
	 * Stores the given title.
	 * 
	 * @param newTitle the frame's new title
	 */
	public void a(String newTitle) {
		this.a = newTitle;
		
	}
	
	/**
	 * Makes this frame visible.
	 */
	public void d() {
		setVisible(true);
	}


	/**
	 * Decorates the content pane.
	 * 
	 * @param content the configured component that represents the current
	 * 			content of the frame.
	 */
	protected void a(JComponent content) {
		h.e.a(content);
	}

	/**
	 * Applies additional window settings to this frame.
	 */
	protected void e() {
		com.jgoodies.d.i.i.a(this);
	}
	

	/**
	 * Adds this frame's component listener and registers a listener
	 * with the application.
	 */
	protected void f() {
		addComponentListener(new a(this));
		ApplicationContext.getInstance().getApplication()
			.addListener(new m(this, null));
	}
	
	/**
	 * Applies the application's preferences to this frame.
	 */
	protected void i() {
		Preferences prefs = ApplicationContext.getInstance().getPreferences();
		WindowUtils.restoreBounds(this, prefs);
		WindowUtils.restoreExtendedState(this, prefs, false);
	
	}
	
	private static char[] z(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= (char) 5;
		}
		return chars;
	}
	
	private static String z(char[] chars) {
		int len = chars.length;
		for(int i=0;i<len;i++) {
			int mask;
			switch(i % 5) {
				case 0: mask = 30; break;
				case 1: mask = 14; break;
				case 2: mask = 104; break;
				case 3: mask = 117; break;
				default: mask = 5; break;
			}
			
			chars[i] ^= (char) mask;
		}
		return new String(chars).intern();
	}
}
