/*
 * A base for application frames: initUI builds the subclass's content, sizes and places the
 * window, sets its icons, restores saved bounds, and then registers listeners and actions.
 * createContent and bindActions are left to subclasses, and the other steps are protected hooks
 * that subclasses may override. showFrame only makes the frame visible, so initUI must run before
 * it.
 */
package com.jgoodies.app.ui;

import com.jgoodies.desktop.ScaleFactor;
import com.jgoodies.desktop.ScreenUtils;
import com.jgoodies.desktop.SystemInfo;
import com.jgoodies.common.swing.WindowUtils;
import com.jgoodies.desktop.WindowStateTracker;
import com.jgoodies.app.framework.Application;
import com.jgoodies.app.framework.ApplicationContext;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.core.state.ProfileState;

import java.awt.Image;
import java.util.MissingResourceException;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class BaseFrame extends JFrame {

	private String title;
    private static final String[] strings = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

	protected BaseFrame(String title) {
		super(title);
		setAppTitle(title);
	}
	
	/**
	 * The order matters: pack runs before applyWindowSettings and restorePreferences. So the frame
	 * is first centered at its packed size, and any bounds saved in the preferences then replace
	 * that position and size.
	 */
	public void initUI() {
		int c = LazyComponent.updateCount;
		JComponent content = createContent(); 
		if (SystemInfo.IS_JAVA_1_5) {
			setBackground(content.getBackground());
		}
		installContent(content);
		setContentPane(content);
		pack();
		applyWindowSettings();
		loadIcons();
		restorePreferences();
		addListeners();
		bindActions();
		if (c != 0) {
			int _tmp = ProfileState.changeCount;
			_tmp++;
			ProfileState.changeCount = _tmp;
		}
	}
	
	protected abstract JComponent createContent(); 
	
	protected abstract void bindActions();

	public void setAppTitle(String title) {
		this.title = title;
	}
	public void showFrame() {
		setVisible(true);
	}

	/**
	 * Applies the default scale factor to the content's preferred size before pack, so that pack
	 * uses the scaled size.
	 */
	protected void installContent(JComponent content) {
		ScaleFactor.DEFAULT.applyPreferredSize(content);
	}
	
	protected void applyWindowSettings() {
		ScreenUtils.centerOnScreen(this);
	}	
	
	protected void addListeners() {
		// The tracker is added after the bounds are restored, so restoring them does not count as
		// a user change.
		addComponentListener(new WindowStateTracker(this));
		ApplicationContext.getInstance().getApplication().addListener(
				new FrameCloseListener(this, null));
	}

	protected void loadIcons() {
		ResourceMap resources = 
				Application.getResources(getClass());
		Image largeIcon;
		try {
			// A missing large icon is not an error; a null is handed to setFrameIcons instead.
			largeIcon = resources.getImage(strings[2]);
		} catch (MissingResourceException e) {
			largeIcon = null;
		}
		// Falls back to a second image resource if the first is missing
		Image smallIcon;
		try {
			smallIcon = resources.getImage(strings[0]);
		} catch (MissingResourceException e) {
			// If this second resource is also missing, its MissingResourceException leaves
			// loadIcons and ends initUI.
			smallIcon = resources.getImage(strings[1]);
		}
		WindowUtils.setFrameIcons(this, largeIcon, smallIcon);
	}

	protected void onInit() {
	}

	protected void restorePreferences() {
		Preferences prefs =	ApplicationContext.getInstance().getPreferences();
		WindowUtils.restoreBounds(this, prefs);
		WindowUtils.restoreExtendedState(this, prefs, false);
	}
    
    private static char[] decodeChars(String s)
    {
        char chars[] = s.toCharArray();
        if(chars.length == 1)
            chars[0] ^= 114;
        return chars;
    }

    /**
     * Each character is XORed with one of five values, chosen by its position modulo 5.
     */
    private static String decodeString(char chars[])
    {
        for(int i = 0; i < chars.length; i++)
            chars[i] ^= i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 114 : 58 : 60 : 19 : 66;

        return (new String(chars)).intern();
    }
}
