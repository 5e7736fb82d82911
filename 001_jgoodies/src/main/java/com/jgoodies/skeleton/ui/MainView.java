package com.jgoodies.skeleton.ui;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.model.Attribute;
import com.jgoodies.skeleton.model.Project;
import com.jgoodies.skeleton.model.Section;
import com.jgoodies.skeleton.model.Tag;
import com.jgoodies.skeleton.tree2.ApplicationModel;
import com.jgoodies.skeleton.pages.DescriptionForm;
import com.jgoodies.skeleton.pages.DetailsPage;
import com.jgoodies.skeleton.pages.ItemForm;
import com.jgoodies.skeleton.pages.PageController;
import com.jgoodies.skeleton.pages.SummaryPage;
import com.jgoodies.skeleton.pages.WelcomeView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Builds the main content view, adds the bindings and listeners. Delegates to
 * subview builders. Handles visibility of the details area. Saves and restores
 * the divider positions.
 * 
 */
final class MainView extends com.jgoodies.c.n {

	// MANIFEST
	// ----------------------------------------------------------
	
	/**
	 * The preferred size of the main panel.
	 */
	private static final Dimension preferredSize;

	static {
		preferredSize = com.jgoodies.looks.EnvironmentInfo.lowResolution
					? new Dimension(620, 510)
					: new Dimension(760, 570);
	}

	private static final com.jgoodies.resource.action.ResourceMap logger =
		Application.a(MainView.class);

	// FIELDS
	// ---------------------------------------------------------------


	private final ApplicationModel context;

	private ToolBarBuilder headerView;
	private NavigationView navigationView;
	private TreePanel detailView;
	private PageController welcomeSwitcher;
	private PageEditorPanel statusView;

	private JSplitPane mainSplit;
	private JSplitPane lowerSplit;
	
	private JLabel statusLabel;


	// INSTANTIATION ---------------------------------------------------------

	MainView(ApplicationModel applicationModel) {
		context = applicationModel;
	}

	private void buildViews() {
		// Header
		headerView = new ToolBarBuilder(context);

		// Navigation and detail
		navigationView = new NavigationView(context);
		detailView = new TreePanel(context);
		welcomeSwitcher = new PageController(context);
		registerViews();

		// Status
		statusView = new PageEditorPanel(context);
		statusLabel = com.jgoodies.uifextras.ui.ComponentFactory.createLabel(
				logger.a(strings[7]));
	}

	private void registerViews() {
		WelcomeView welcomeView = new WelcomeView(context);
		welcomeSwitcher.addPage(null, welcomeView);
		welcomeSwitcher.addPage(Project.class, new DetailsPage());
		welcomeSwitcher.addPage(Section.class, new DescriptionForm());
		welcomeSwitcher.addPage(Tag.class, new ItemForm());
		welcomeSwitcher.addPage(Attribute.class, new SummaryPage());
		welcomeSwitcher.showPage(welcomeView);
	}
	
	private void addListeners() {
		context.getDocumentModel().addPropertyChangeListener(strings[5], new FlagListener(this, null));
	}

	

	// Component --------------------------------------------------------------

	@Override
	protected JComponent g() {
		final boolean testing = MainFrame.testMode;
		
		buildViews();
		addListeners();
		
		JPanel panel = new JPanel(new BorderLayout()) {
			@Override
			public void updateUI() {
				super.updateUI();

				if (getComponentCount() == 0) return; // not populated yet

				if (lowerSplit != null && !isDetailVisible()) {
					com.jgoodies.d.i.b.a(lowerSplit);
				}
			}
		};
		panel.add(headerView.getToolBar(), strings[2]);
		panel.add(createMainSplit(), strings[3]);
		panel.add(createStatusBar(), strings[4]);
		panel.setPreferredSize(preferredSize);

		/*
		 * After all models and listeners are bound, we initialize the details
		 * visibility.
		 */
		updateDetailVisible(false);
		
		if (testing) {
			com.jgoodies.a.b.i.c_2 = !com.jgoodies.a.b.i.c_2;
		}
		return panel;
	}

	// Component creation -----------------------------------------------------

	/**
	 * Wraps the navigation split and the detail split in a horizontal split pane.
	 */
	private JComponent createMainSplit() {
		mainSplit = com.jgoodies.uifextras.ui.ComponentFactory.createSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				createNavigationSplit(), createDetailSplit(), .25);
		mainSplit.setBorder(BorderFactory.createEmptyBorder(6, 4, 0, 4));
		return mainSplit;
	}

	/**
	 * Wraps the navigation and detail components in a vertical split pane.
	 */
	private JComponent createNavigationSplit() {
		return com.jgoodies.uifextras.ui.ComponentFactory.createSplitPane(
				JSplitPane.VERTICAL_SPLIT,
				navigationView.d(),
				detailView.d(),
				0.667);
	}

	/**
	 * Wraps the page view on top and the status view at the bottom in a
	 * vertical split pane.
	 */
	private JComponent createDetailSplit() {
		lowerSplit = com.jgoodies.uifextras.ui.ComponentFactory.createSplitPane(
				JSplitPane.VERTICAL_SPLIT,
				welcomeSwitcher.d(),
				statusView.d(),
				0.667);
		return lowerSplit;
	}
	
	/**
	 * Builds and answers the status bar that hosts the status label.
	 */
	private JPanel createStatusBar() {
		JPanel statusBar = new JPanel(new BorderLayout());
		statusBar.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 3));
		statusBar.add(statusLabel, strings[6]);
		
		return statusBar;
	}
	

	static void setActive(MainView view, boolean detailVisible) {
		view.updateDetailVisible(detailVisible);
	}

	// Persistence of the Divider Locations -----------------------------------

	public void restoreDividers(Preferences prefs) {
		int mainLocation = prefs.getInt(strings[0], -1);
		int lowerLocation = prefs.getInt(strings[1], -1);
		if ((mainLocation > 100) && (mainLocation < d().getWidth() - 50)) {
			mainSplit.setDividerLocation(mainLocation);
		}
		if ((lowerLocation > 100) && (lowerLocation < d().getHeight() - 50)) {
			lowerSplit.setDividerLocation(lowerLocation);
		}
	}

	public void saveDividers(Preferences prefs) {
		int mainLocation = mainSplit.getDividerLocation();
		int lowerSplitLoc = lowerSplit.getDividerLocation();
		prefs.putInt(strings[0], mainLocation);
		prefs.putInt(strings[1], lowerSplitLoc);
	}
	
	

	// Setting the Visibility of the Detail Area ------------------------------

	private boolean isDetailVisible() {
		return lowerSplit.getTopComponent() != null;
	}

	private void updateDetailVisible(boolean detailVisible) {
		if (isDetailVisible() == detailVisible)
			return;
		int dividerLocation = mainSplit.getDividerLocation();
		if (detailVisible) {
			mainSplit.setRightComponent(lowerSplit);
			lowerSplit.setTopComponent(welcomeSwitcher.d());
			if (MainFrame.testMode) {
				/*
				 * In test mode, collapse the two editor areas into one.
				 */
				lowerSplit.setTopComponent(null);
				mainSplit.setRightComponent(welcomeSwitcher.d());
			}
		} else {
			lowerSplit.setTopComponent(null);
			mainSplit.setRightComponent(welcomeSwitcher.d());
		}
		/*
		 * Restore the previous divider location after the components
		 * changed and lay out the lower split pane.
		 */
		mainSplit.setDividerLocation(dividerLocation);
		lowerSplit.validate();
	}
	

	// String Manifest --------------------------------------------------------
	private static char[] decodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) cs[0] ^= 4;
		return cs;
	}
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
					c0 = (char) 36;
					break;
				case 1:
					c0 = (char) 105;
					break;
				case 2:
					c0 = (char) 90;
					break;
				case 3:
					c0 = (char) 7;
					break;
				default:
					c0 = (char) 4;
			}
			cs1[i1] = (char) (c ^ c0);
		}
		return new String(cs0).intern();
	}
	private static final String[] strings = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
}
