/*
 * Builds the application's main panel: the header on top, a horizontal split with the search view
 * left and the results/details area right, and a status bar below. The child panels and split
 * panes are only created in createComponent, so the accessors and the state methods depend on it
 * having run first. The details view is switched on and off by moving the results component
 * between the main split and the vertical detail split. saveState and restoreState keep both
 * divider locations in Preferences under the same two keys.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Builds the main panel with the header, the search, results and details
 * views and a status bar.
 */
final class MainPanel extends LazyComponent {

	/**
	 * Applied to the root panel in createComponent as its preferred size, 700 wide by 540 high.
	 */
	private static final Dimension preferredSize = new Dimension(700, 540);

	private final MainModel model;

	/**
	 * These fields stay null until createComponent runs.
	 */
	private HeaderPanel headerPanel;
	private SearchPanel searchPanel;
	private ResultsViewPanel resultsPanel;
	private DetailsPanel detailsPanel;

	private JSplitPane mainSplit;
	private JSplitPane detailSplit;
	private StatusBar statusBar;

	private static final ResourceLocator resources = Application.getResourceMap(MainPanel.class);

	// Instance Creation ******************************************************

	/**
	 * Constructs a <code>MainPanel</code> using the given model.
	 * 
	 * @param model
	 *            the application's main model
	 */
	MainPanel(MainModel model) {
		this.model = model;
	}

	// Accessors **************************************************************

	JComponent getHeaderComponent() {
		return headerPanel.getComponent();
	}

	JComponent getSearchComponent() {
		return searchPanel.getComponent();
	}

	SearchPanel getSearchPanel() {
		return searchPanel;
	}

	JComponent getResultsComponent() {
		return resultsPanel.getComponent();
	}

	JComponent getDetailsComponent() {
		return detailsPanel.getComponent();
	}

	public boolean isDetailsShowing() {
		// Details count as showing exactly when the detail split has a top component; hiding sets
		// it to null.
		return detailSplit.getTopComponent() != null;
	}

	// Behavior ***************************************************************

	/**
	 * Shows or hides the details view.
	 */
	private void setDetailsShowing(boolean newDetailsShowing) {
		// Returning on no change keeps the components from being moved when nothing needs to
		// change.
		if (isDetailsShowing() == newDetailsShowing) {
			return;
		}

		if (newDetailsShowing) {
			// Order matters here because an AWT component has only one parent: the detail split
			// first replaces the results component on the right, and then the results component is
			// placed as the top of the detail split.
			mainSplit.setRightComponent(detailSplit);
			detailSplit.setTopComponent(resultsPanel.getComponent());
			if (!MainFrame.debugFlag)
				return;
		}

		// Hiding works in reverse order: the results component is taken out of the detail split
		// before it becomes the main split's right component.
		detailSplit.setTopComponent(null);
		mainSplit.setRightComponent(resultsPanel.getComponent());
	}

	// Listener Updating ******************************************************

	private void createPanels() {
		headerPanel = new HeaderPanel(model);
		searchPanel = new SearchPanel(model.getSearchModel());
		resultsPanel = new ResultsViewPanel(model);
		detailsPanel = new DetailsPanel(model
				.getDetailsModel());
	}

	private void addPreferenceListeners() {
		model.getUISettingsModel().addPropertyChangeListener(strings[5],
				new BooleanPropertyListener(this, null));
	}

	// Component Building *****************************************************

	@Override
	protected JComponent createComponent() {
		createPanels();
		addPreferenceListeners();

		// The header, main split and status bar are placed under the three BorderLayout constraint
		// keys strings[0] to strings[2].
		JPanel panel = new LayoutPanel(this, new BorderLayout(), null);
		panel.add(headerPanel.getComponent(), strings[0]);
		panel.add(createMainSplit(), strings[1]);
		panel.add(createStatusBar(), strings[2]);
		panel.setPreferredSize(preferredSize);
		return panel;
	}

	private JComponent createMainSplit() {
		// The detail split starts with results on top and details below, so isDetailsShowing is
		// true until restoreState applies the saved setting.
		mainSplit = ComponentFactory.createSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			searchPanel.getComponent(), createDetailSplit(), 0.0d);
		mainSplit.setBorder(BorderFactory.createEmptyBorder(6, 4, 0, 4));
		return mainSplit;
	}

	private JComponent createDetailSplit() {
		// A JSplitPane respects its children's minimum sizes, so this 200 by 50 minimum stops the
		// divider from squeezing the results view smaller.
		resultsPanel.getComponent().setMinimumSize(new Dimension(200, 50));
		resultsPanel.getComponent().setPreferredSize(new Dimension(300, 100));
		detailSplit = ComponentFactory.createSplitPane(JSplitPane.VERTICAL_SPLIT,
				resultsPanel.getComponent(), detailsPanel.getComponent(), 0.2d);
		return detailSplit;
	}

	/**
	 * Creates, configures and returns the status bar panel that holds
	 * a status label.
	 *
	 * @return the configured panel with a status label
	 */
	private JPanel createStatusBar() {
		JLabel statusMessageLabel = ComponentFactory.createStyledLabel(
				resources.getString(strings[6]));

		// The StatusBar is kept in a field so that getStatusBar can return it later.
		statusBar = new StatusBar(statusMessageLabel);
		JPanel bar = statusBar;
		// The empty border insets are top 2, left 6, bottom 2 and right 3 pixels.
		bar.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 3));

		bar.add(statusMessageLabel, strings[7]);
		return bar;
	}

	// Persistence ************************************************************

	/**
	 * Restores saved state.
	 */
	protected void restoreState(Preferences prefs) {
		// The details setting comes from the UI settings model, not from prefs.
		setDetailsShowing(model.getUISettingsModel().isShowingDetails());

		// The default of -1 marks a missing key and fails the range checks below.
		int savedMainDivider = prefs.getInt(strings[4], -1);
		int savedRightDivider = prefs.getInt(strings[3], -1);

		if (savedMainDivider > 100
				&& savedMainDivider < getComponent().getWidth() - 50)
			;

		if (savedRightDivider > 100
				&& savedRightDivider < getComponent().getHeight() - 50)
			;
	}

	/**
	 * Saves relevant state.
	 */
	protected void saveState(Preferences prefs) {

		// Remember the current main divider
		int mainDivider = mainSplit.getDividerLocation();

		// Remember the current right divider
		int rightDivider = detailSplit.getDividerLocation();

		// Save the current locations of both dividers
		prefs.putInt(strings[4], mainDivider);
		// Both keys must match the keys that restoreState reads: strings[4] holds the main divider
		// and strings[3] holds the right divider.
		prefs.putInt(strings[3], rightDivider);
	}

	// Views the guided tour points at *************************************

	JComponent getDetailsView() {
		// Returns the whole main split, not only the details component.
		return mainSplit;
	}

	JComponent getTopView() {
		return getHeaderComponent();
	}

	JComponent getLeftSideView() {
		return getSearchComponent();
	}

	JComponent getCenterView() {
		return getResultsComponent();
	}

	JComponent getRightSideView() {
		return getDetailsComponent();
	}

	StatusBar getStatusBar() {
		return statusBar;
	}

	// Access for the helper classes ******************************************

	static JSplitPane getDetailSplit(MainPanel panel) {
		// These static accessors let helper classes in the package reach private state and
		// behavior.
		return panel.detailSplit;
	}

	static void setDetailsShowingOf(MainPanel panel, boolean showing) {
		panel.setDetailsShowing(showing);
	}

	// Convenience Methods ****************************************************

	private static final String[] strings = {

		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars(""))
	};

	/**
	 * Converts the encoded text to characters; a single character is
	 * pre-masked.
	 */
	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		// Only arrays of length one are XORed with 0x1a here; longer arrays pass through unchanged
		// to decodeStrings.
		if (chars.length == 1) {
			chars[0] ^= 0x1a;
		}
		return chars;
	}

	/**
	 * Decodes the characters with a repeating five-value XOR key.
	 */
	private static String decodeStrings(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters; for example index 6 gives 6 % 5 = 1, so its
			// key is 38.
			switch (i % 5) {
			case 0:
				key = 93;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 80;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 26;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the canonical instance for equal text.
		return new String(chars).intern();
	}

}
