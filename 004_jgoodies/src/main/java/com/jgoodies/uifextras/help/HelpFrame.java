/*
 * Shows help pages in a frame with a toolbar above a borderless horizontal split pane: the
 * table-of-contents tree on the left, the page content on the right. Both panes are built from the
 * shared HelpController. Navigation goes through that controller: showUrl makes the frame visible
 * and then sets the controller's current URL. The divider location is saved to preferences on
 * close and read back in restoreState, which expects createContent to have built the split pane
 * already. Closing hides the frame instead of disposing it, so the same instance can be reopened.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ApplicationContext;
import com.jgoodies.app.builder.MenuBuilder;
import com.jgoodies.app.builder.ToolBarBuilder;
import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.d.i.i;
import com.jgoodies.looks.o;
import com.jgoodies.swing.components.FlatSplitPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

final class HelpFrame extends BaseFrame {

    private final HelpController  controller;

	private static final Dimension defaultSize = new Dimension(200, 200);

    private TreePane    toc;
    private ContentPane content;

    private JSplitPane  splitPane;

    HelpFrame(HelpController controller) {
        super(controller.getTitle());
        setName(labels[6]);
        this.controller = controller;
    }

    /**
     * Passing true navigates to the controller's home URL, which also makes the frame visible.
     * Passing false only hides the frame and keeps its state.
     */
    void setShown(boolean b) {
        if (b) {
            showUrl(controller.getHomeUrl());
        } else {
            setVisible(false);
        }
    }

    /**
     * A hidden frame goes through showFrame. A visible one may be iconified, so its state is reset
     * to NORMAL before it is made visible. The URL is set after either branch.
     */
    void showUrl(URL url) {
        if (!isVisible()) {
            showFrame();
        } else {
            setState(Frame.NORMAL);
            setVisible(true);
        }
	controller.setCurrentUrl(url);
    }

    @Override
    public void initFrame() {
	super.initFrame();
        // The menu bar is installed only when this EnvironmentInfo flag is set. Otherwise the
        // toolbar is the only place that offers navigation.
        if (EnvironmentInfo.firstPropertySecondMatch) setJMenuBar(createMenuBar());
	setTitle(getTitle());
    }

    @Override
    protected void installWindowPolicy() {
        i.b(this);
    }

    private void createComponents() {
	toc     = new TreePane(controller);
	content = new ContentPane(controller);
    }
    
    @Override
    protected JComponent createContent() {
	// The panes must exist before createContentArea reads their components.
	createComponents();
	JPanel outer = new JPanel(new BorderLayout(0, 3));
        outer.add(createToolBar(), labels[7]);
        outer.add(createContentArea(), labels[0]);
	return outer;
    }

    /**
     * The first menu holds three actions looked up by key in the controller's application
     * ActionMap, with a separator after the first. The second menu holds the page list's back,
     * forward and home actions.
     */
    private JMenuBar createMenuBar() {
        ActionMap actionMap = Application.getActionMap(controller);
	JMenuBar menuBar = new JMenuBar();
        
	MenuBuilder helpMenu = new MenuBuilder(labels[4], 'F');
	helpMenu.addAction(actionMap.get(labels[3]));
	helpMenu.addSeparator2();
	helpMenu.addAction(actionMap.get(labels[5]));
	helpMenu.addAction(actionMap.get(labels[1]));
	menuBar.add(helpMenu.getMenu());

	MenuBuilder settingsMenu = new MenuBuilder(labels[2], 'H');
	settingsMenu.addAction(controller.getPageList().getBackAction());
	settingsMenu.addAction(controller.getPageList().getForwardAction());
	settingsMenu.addAction(controller.getPageList().getHomeAction());
	menuBar.add(settingsMenu.getMenu());

	return menuBar;
    }

    private JToolBar createToolBar() {
        ActionMap actionMap = Application.getActionMap(controller);
	// The buttons are back, forward, home and one ActionMap action that also appears in the first
	// menu, with a default spacer before each.
	ToolBarBuilder builder = new ToolBarBuilder(getTitle(), o.a);
	builder.getToolBar().putClientProperty(labels[10], labels[9]);
	builder.addDefaultSpacer();
	builder.addButton(controller.getPageList().getBackAction());
	builder.addDefaultSpacer();
	builder.addButton(controller.getPageList().getForwardAction());
	builder.addDefaultSpacer();
	builder.addButton(controller.getPageList().getHomeAction());
	builder.addDefaultSpacer();
	builder.addButton(actionMap.get(labels[1]));
	return builder.getToolBar();
    }

    private JComponent createContentArea() {
        splitPane =
	    FlatSplitPane.createBorderless(
		JSplitPane.HORIZONTAL_SPLIT,
		toc.getComponent(),
		content.getComponent());
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(splitPane, labels[0]);
        // A 2 px top inset adds to the 3 px BorderLayout gap between the toolbar and the split
        // pane.
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        return panel;
    }

    @Override
    protected void setupFrame() {
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    @Override
    protected void installContent(JComponent comp) {
        // Handled in createContent() above.
    }

    @Override
    protected void onCloseHook() {
        // If the frame closes before its content was built, both the superclass hook and the save
        // are skipped.
        if (splitPane != null) {
            super.onCloseHook();
            Preferences prefs =
                ApplicationContext.getInstance().getPreferences();
            // The divider location is stored as an int under labels[8], in the Preferences node
            // that i.a returns for the application preferences.
            i.a(prefs).putInt(labels[8],
                    splitPane.getDividerLocation());
        }
    }

    @Override
    protected void restoreState()
    {
        super.restoreState();
        Preferences prefs =
            ApplicationContext.getInstance().getPreferences();
        restoreDividerLocation(i.a(prefs));
    }

    private void restoreDividerLocation(Preferences prefs)
    {
        // -1 is the default, so it also stands for "no value stored".
        int dividerLocation = prefs.getInt(labels[8], -1);
        if (dividerLocation == -1) {
            return;          // Never opened & closed
        }
        // A location wider than the current frame is ignored. For example, if 700 was saved and
        // the frame is now 600 wide, the split pane keeps its default divider.
        if (dividerLocation > getSize().width) {
            return;
        }
        splitPane.setDividerLocation(dividerLocation);
    }
    private static final String[] labels = {
        decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars("")),
		decryptChars(toXorChars(""))
	};
    private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 1)
        chars[0] ^= 'u';
      return chars;
    }
    private static String decryptChars(char[] chars) {
      for (int i = 0, len = chars.length; i < len; i++) {
        switch(i%5) {
          case 0: chars[i] = (char) (chars[i] ^ 'W'); break;
          case 1: chars[i] = (char) (chars[i] ^ '\''); break;
          case 2: chars[i] = (char) (chars[i] ^ 'Z'); break;
          case 3: chars[i] = (char) (chars[i] ^ 'U'); break;
          default: chars[i] = (char) (chars[i] ^ 'u');
        }
      }
      return new String(chars).intern();
    }
}
