/*
 * Shows the help viewer in a frame: a tool bar of navigation actions sits above a horizontal
 * split, with the contents tree on the left and the content pane on the right. The frame fills in
 * BaseFrame hooks, and createContent builds both panes before the split pane that holds them. The
 * viewer supplies the title, the current page and the navigator actions, and the frame passes
 * every URL it is asked to show on to that viewer. The split pane's divider location is saved to
 * the window preferences node and read back from it.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.c.BaseFrame;
import com.jgoodies.c.menu.MenuBuilder;
import com.jgoodies.c.menu.ToolBarBuilder;
import com.jgoodies.c.widget.BorderlessSplitPane;
import com.jgoodies.common.swing.PlatformInfo;
import com.jgoodies.common.swing.WindowSettings;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ApplicationContext;
import com.jgoodies.looks.o;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * The help frame with a navigation tool bar, a contents tree
 * and a content pane.
 *
 */
final class HelpFrame extends BaseFrame {

    private static final Dimension defaultSize = new Dimension(200, 200);

    /**
     * Shared model for the whole frame: the tree panel, the content panel, the menu and the tool
     * bar all take their actions or data from this viewer.
     */
    private final HelpViewer helpSet;
    private HelpTreePanel contents;
    private HelpContentPanel helpPane;
    /**
     * Stays null until createContentPanel runs, which is why onInit checks it.
     */
    private JSplitPane splitPane;
    
    // string constants
    private static final String[] labels = {
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars("")),
            decode(toXorChars(""))};

    // Creates a new help frame.
    HelpFrame(HelpViewer helpSet) {
        // The title is read from the viewer once, at construction.
        super(helpSet.getTitle());
        setName(labels[4]);
        this.helpSet = helpSet;
    }

    // Sets this frame's visibility.
    void setShown(boolean show) {
        if (show) {
            // Showing goes through showUrl with the viewer's current page, so the viewer is handed
            // that page again as part of showing.
            showUrl(helpSet.getCurrentPageUrl());
            if (!HelpViewer.toggled) {
                return;
            }
        }
        setVisible(false);
    }

    // Shows the specified URL in the viewer.
    void showUrl(URL url) {
        // A hidden frame is first built up by display(); a frame that is already visible is
        // returned to NORMAL state, which undoes iconification, and brought forward with
        // setVisible(true).
        if (!isVisible()) {
        	display();
			if(HelpViewer.toggled) {
        	setState(JFrame.NORMAL);
        	setVisible(true);
			}
        } else {
        	setState(JFrame.NORMAL);
        	setVisible(true);
        }
        // The URL reaches the viewer after the frame handling, whichever branch ran above.
        helpSet.setUrl(url);
    }

	@Override
	public void buildFrame() {
		super.buildFrame();
        // A menu bar is only added on Windows; on other platforms the tool bar holds the
        // navigation buttons.
        if (PlatformInfo.isWindows) {
			setJMenuBar(createMenuBar());
		}
		setTitle(getTitle());
    }

     @Override
	protected void applyWindowSettings() {
        WindowSettings.apply(this);
    }

   	/**
   	 * Both panes share the same viewer. This must run before createContentPanel, which reads
   	 * contents and helpPane.
   	 */
   	private void createPanes() {
        contents = new HelpTreePanel(helpSet);
        helpPane = new HelpContentPanel(helpSet);
	}

	@Override
	protected JComponent createContent() {
		// Order matters: createContentPanel below uses the panes made here.
		createPanes();
    	JPanel panel = new JPanel(new BorderLayout(0, 3));
        // The tool bar and the content panel take different BorderLayout regions, named by label
        // strings; the layout's vertical gap of 3 pixels separates them.
        panel.add(createToolBar(),  labels[10]);
        panel.add(createContentPanel(), labels[5]);
        return panel;
	}

    private JMenuBar createMenuBar() {
        // Same action map the tool bar uses, so the action under labels[1] appears in both the
        // menu and the tool bar.
        ActionMap map = Application.getActionMap(helpSet);

        JMenuBar menuBar = new JMenuBar();

        MenuBuilder mbuilder = new MenuBuilder(labels[8], 'F');
        mbuilder.createItem(map.get(labels[9]));
        mbuilder.addSeparator2();
        mbuilder.createItem(map.get(labels[6]));
        mbuilder.createItem(map.get(labels[1]));
        menuBar.add(mbuilder.getMenu());

        // Reuses the navigator's own Action objects, so these menu items share enabled state with
        // the tool bar buttons.
        MenuBuilder hbuilder = new MenuBuilder(labels[7], 'H');
        hbuilder.createItem(helpSet.getNavigator().getBackAction());
        hbuilder.createItem(helpSet.getNavigator().getForwardAction());
        hbuilder.createItem(helpSet.getNavigator().getHomeAction());
        menuBar.add(hbuilder.getMenu());

        return menuBar;
    }

    /**
     * Creates and returns a navigation tool bar. Binds the tool bar buttons
     * with the actions provided by the viewer's navigator.
     */
    private JToolBar createToolBar() {
        ActionMap map = Application.getActionMap(helpSet);
        ToolBarBuilder builder = new ToolBarBuilder(getTitle(), o.a);
        builder.getToolBar().putClientProperty(labels[3], labels[2]);

        // A small gap goes before each of the four buttons.
        builder.addSmallGap();
        builder.addButton(helpSet.getNavigator().getBackAction());
        builder.addSmallGap();
        builder.addButton(helpSet.getNavigator().getForwardAction());
        builder.addSmallGap();
        builder.addButton(helpSet.getNavigator().getHomeAction());
        builder.addSmallGap();
        builder.addButton(map.get(labels[1]));

        return builder.getToolBar();
    }

    private JComponent createContentPanel() {
        // In a HORIZONTAL_SPLIT the first component goes on the left, so the tree is left and the
        // page content is right.
        splitPane = BorderlessSplitPane.createBorderless(
            JSplitPane.HORIZONTAL_SPLIT,
            contents.getPanel(),
            helpPane.getPanel());

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(splitPane, labels[5]);
    	// A 2-pixel top border separates the split pane from the tool bar above.
    	panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        return panel;
    }

    @Override
    protected void decorateContent(JComponent outerContent) {
        // nothing to decorate
    }

	@Override
	protected void onInitialized() {
		// Hiding instead of disposing keeps the built frame, its panes and the viewer state for
		// the next show request.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	}

    /**
     * Stores the split pane's divider location in the window preferences.
     */
    @Override
	protected void onInit() {
		// If this runs before createContent has made the split pane, it returns early and also
		// skips super.onInit.
		if (splitPane == null) {
			return;
		}
        super.onInit();
        Preferences node = WindowSettings.nodeFor(ApplicationContext.getInstance().getPreferences());
        // The divider location is saved under labels[0], the same key restoreDividerLocation
        // reads.
        node.putInt(labels[0], splitPane.getDividerLocation());
	}

    @Override
	protected void loadPreferences() {
        // The width check in restoreDividerLocation uses whatever size the frame has once
        // super.loadPreferences returns.
        super.loadPreferences();
        Preferences node = WindowSettings.nodeFor(ApplicationContext.getInstance().getPreferences());
        restoreDividerLocation(node);
    }

    private void restoreDividerLocation(Preferences prefs) {
        // -1 is the default that means nothing has been saved. Example: saved 450 with a frame 400
        // wide is ignored and the default divider stays; saved 180 is applied.
        int dividerLocation = prefs.getInt(labels[0], -1);
        if (dividerLocation == -1) {
            return;
        }
        if (dividerLocation > getSize().width) {
            return;
        }
        splitPane.setDividerLocation(dividerLocation);
    }

    /**
     * Only one-character strings get this extra XOR; longer strings pass through unchanged.
     */
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)	// single-character strings get an extra mask
            chars[0] ^= ':';
        return chars;
    }

    /**
     * Each char is XORed in place with one of five keys picked by its index modulo 5, so index 7
     * uses the key of case 2. The result is interned.
     */
    private static String decode(char[] chars) {
        for (int len=chars.length, i=0; i < len; i++) {
            char encoded = chars[i];
            switch(i % 5) {
                case 0:  chars[i] = (char) (encoded ^ 'I'); break;
                case 1:  chars[i] = (char) (encoded ^ '\023'); break;
                case 2:	 chars[i] = (char) (encoded ^ 'U'); break;
                case 3:	 chars[i] = (char) (encoded ^ 'J'); break;
                default: chars[i] = (char) (encoded ^ ':'); break;
            }
        }
        return new String(chars).intern();
    }
}
