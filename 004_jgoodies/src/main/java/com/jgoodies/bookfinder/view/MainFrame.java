/*
 * Builds the application's main window. The constructor sets the title from the resource map and
 * the frame name, then creates a glass-pane helper for this frame. initFrame installs that glass
 * pane before the base frame setup runs and adds the menu bar built from the model. createContent
 * builds the MainPanel whose state restoreState and onCloseHook load from and save to the
 * application preferences. Closing is routed to the application's window listener, and debugFlag
 * is a mutable static that the renderers and BackgroundPanel read.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ApplicationContext;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.dialog.BaseFrame;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;

/**
 * The main application window.
 */
public final class MainFrame extends BaseFrame {

	private static final Dimension defaultSize = new Dimension(500, 400);
	private static final ResourceLocator resourceMap = Application.getResourceMap(MainFrame.class);
	
	private final MainModel model;

	/**
	 * Assigned in createContent; restoreState and onCloseHook dereference it, so they need the
	 * content to have been created first.
	 */
	private MainPanel contentBuilder; // Set by b()

	private final com.jgoodies.a.c.d glassPaneHelper;

	/**
	 * Public and static, shared by every frame and renderer; the renderers read it on each paint.
	 */
	public static boolean debugFlag = false;

	/**
	 * keys[1] is the resource key for the title and keys[0] is the frame's component name.
	 */
	private static final String keys[] = {
	   decryptChars(toXorChars("")),
       decryptChars(toXorChars(""))
	};

	/**
	 * Creates the main frame for the given model.
	 */
	public MainFrame(MainModel model0) {
		super(resourceMap.getString(keys[1]));
		this.setName(keys[0]); 
		this.model = model0;
		this.glassPaneHelper = new com.jgoodies.a.c.d(this);
	}

	MainPanel getContentBuilder() {
		return contentBuilder;
	}

	com.jgoodies.a.c.d getGlassPaneHelper() {
		return glassPaneHelper;
	}

	@Override
	public void initFrame() {
		// The glass pane is installed before super.initFrame runs, and the menu bar is set after
		// it.
		setGlassPane(this.glassPaneHelper.a());
		super.initFrame();
		JMenuBar mb = new MenuBarBuilder(this.model).getMenuBar();
		setJMenuBar(mb);
	}


	/**
	 * Creates and returns the MainFrame's main app panel.
	 *
	 * @return the frame's main app panel
	 */
	@Override
	protected JComponent createContent() {
        contentBuilder = new MainPanel(model);	
		return contentBuilder.getComponent();
	}

	/**
	 * Leaves closing to the application's window listener.
	 */
	@Override
	protected void setupFrame() {
		// The window is not closed automatically; the application's window listener added next
		// decides what happens.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(ApplicationContext.getInstance().getApplication().getWindowListener());
	}
	
	@Override
	protected void restoreState() {
		super.restoreState();
		// The base frame state is restored first, then the panel state is restored from the shared
		// preferences.
		contentBuilder.restoreState(ApplicationContext.getInstance().getPreferences());
	}
		
	@Override
    protected void onCloseHook() {
    	super.onCloseHook();
		// The base hook runs first, then the panel writes its state to the preferences.
		contentBuilder.saveState(ApplicationContext.getInstance().getPreferences());
    }
	
	
	private static char[] toXorChars(String s) {
	   char[] chars = s.toCharArray();
	   // Only a one-char string gets this extra XOR.
	   if (chars.length == 1)
	      chars[0] ^= 0x34;
	   return chars;
	}
    
    
	private static String decryptChars(char[] data) {
		// Each char is XORed with one of five constants rotating with i % 5; the result is
		// interned.
		for (int i = 0, stop = data.length; i < stop; i++) {
	       switch (i % 5) {
	       case 0: data[i] ^= 0x51; break;
	       case 1: data[i] ^= 0x17; break;
	       case 2: data[i] ^= 0x61; break;
	       case 3: data[i] ^= 0x46; break;
	       default: data[i] ^= 0x34;
	       }
	   } 
	    return new String(data).intern();
	}
	
	
}
