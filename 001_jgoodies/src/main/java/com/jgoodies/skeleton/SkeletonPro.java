package com.jgoodies.skeleton;

import com.jgoodies.a.b.i;
import com.jgoodies.b.c.ab;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ActionResourceBinder;
import com.jgoodies.mac.MacActions;
import com.jgoodies.d.h.a_2;
import com.jgoodies.c.q;
import com.jgoodies.looks.x;
import com.jgoodies.skeleton.tree2.ApplicationModel;
import com.jgoodies.skeleton.menu.MenuTree;
import com.jgoodies.skeleton.ui.MainFrame;
import com.jgoodies.uifextras.panels.DefaultUIFApplication;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * The starting point of the Skeleton application.
 * Extends the <tt>DefaultUIFApplication</tt>.
 */
public final class SkeletonPro extends DefaultUIFApplication {
	private ApplicationModel skeleton;
	public static int launches = 0;

	/**
	 * Starts the application from the command line.
	 */
	public static void main(String[] args) {
		MacActions.setMenuProperty(lookup[18]);
		Application.a(SkeletonPro.class, args);
	}

	/**
	 * Configures the shared <tt>com.jgoodies.d.h.a_2</tt> instance and its colors.
	 */
	@Override
	protected void i() {
		super.i();
		a_2 a1 = (a_2) com.jgoodies.d.h.b.f();
		a1.b(60);
		a1.setForeground(new Color(64, 64, 64));
		a1.setBackground(Color.WHITE);
	}

	/**
	 * Adjusts the look settings and UI defaults, then configures
	 * further library options and registers the key pairs.
	 */
	@Override
	protected void k() {
		int launches = this.launches;
		x.a(new Dimension(18, 18));
		x.a(true);
		UIManager.put(lookup[3], new DimensionUIResource(6, 18));
		super.k();
		ActionResourceBinder.setUseSuffix(true);
		com.jgoodies.b.d.b.b().a(lookup[4]);
		ab.a(null);
		com.jgoodies.c.menu.LabelLinker.setMnemonicsEnabled(true);
		registerActions();

		if (i.c_2)
			this.launches = ++launches;
	}

	/**
	 * Registers pairs of keys at the shared <tt>com.jgoodies.b.c.x</tt> instance.
	 */
	protected void registerActions() {
		com.jgoodies.b.c.x x1 = com.jgoodies.b.c.x.a();
		x1.a(lookup[10], lookup[17]);
		x1.a(lookup[13], lookup[14]);
		x1.a(lookup[11], lookup[16]);
		x1.a(lookup[12], lookup[17]);
		x1.a(lookup[15], lookup[9]);
	}

	/**
	 * Creates the main frame.
	 */
	@Override
	protected q createMainFrame() {
		return new MainFrame(skeleton);
	}

	/**
	 * Hands three actions of the model's action map to <tt>MacActions</tt>.
	 */
	@Override
	protected void setupModules() {
		ActionMap map = Application.a((Object) skeleton);
		MacActions.setListeners(
				map.get(lookup[0]),
				map.get(lookup[1]),
				map.get(lookup[2])
		);
	}

	/**
	 * Creates the application model and the main frame,
	 * registers the frame at the <tt>JOptionPane</tt>,
	 * brings the frame up and starts the model.
	 */
	@Override
	protected void l() {
		int launches = this.launches;
		addLogViewer();
		com.jgoodies.d.h.b.a(lookup[6], 30);
		skeleton = new ApplicationModel();

		com.jgoodies.d.h.b.a(lookup[5], 50);
		setupModules();

		MenuTree.register(skeleton.getDocumentModel());

		q q1 = createMainFrame();
		JOptionPane.setRootFrame(q1);
		checkStartup();

		com.jgoodies.d.h.b.a(lookup[8], 60);
		q1.a();

		com.jgoodies.d.h.b.a(lookup[7], 90);
		q1.d();

		skeleton.showTipsOnStartup();

		if (launches != 0)
			i.c_2 = !i.c_2;
	}

	private static final String[] lookup = {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
	};

	private static char[] encodeChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 122);
		}
		return chars;
	}

	private static String decodeString(char[] value) {
		int length = value.length;
		char[] decodedChars = value;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 100;
					break;
				case 2:
					key = 36;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 122;
			}
			decodedChars[i] = (char) (decodedChars[i] ^ key);
		}
		return new String(decodedChars).intern();
	}

}
