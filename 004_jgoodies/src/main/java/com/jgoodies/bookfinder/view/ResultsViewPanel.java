package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.bookfinder.model.OverviewMode;
import com.jgoodies.application.core.Application;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.panel.CardPanel;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.awt.Dimension;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JToolBar;

/**
 * The panel contains cards to display search hits either in summary, list, or
 * table layout. The panel can also display messages.
 */
final class ResultsViewPanel extends LazyComponent {

	private final MainModel model;

	private CardPanel cardPanel;

	// Instance Creation ******************************************************

	/**
	 * Constructs a <code>ResultsViewPanel</code> using the given model.
	 * 
	 * @param model
	 *            the application's main model
	 */
	ResultsViewPanel(MainModel model) {
		this.model = model;
	}

	// Component Building *****************************************************

	/**
	 * Builds and answers the view panel that contains a tool bar with selection
	 * buttons for each layout, and a panel with card layout, in which
	 * search results or messages can be displayed.
	 */
	@Override
	protected JComponent createComponent() {
		TitledPanel panel = new TitledPanel(strings[5]);
		panel.setToolBar(createToolBar());
		panel.setContent(createCardPanel());
		panel.setActive(true);
		updateCard();
		addListeners();
		return panel;
	}

	private void addListeners() {
		ModelChangeListener modelListener = new ModelChangeListener(this, null);
		model.getSearchResultModel().addPropertyChangeListener(strings[1], modelListener);
		model.getUISettingsModel().addPropertyChangeListener(strings[0], modelListener);

		model.getSearchResultModel().addPropertyChangeListener(strings[2], new ViewRefreshListener(this, null));
	}

	/**
	 * Creates, configures, and answers the tool bar for the view panel.
	 * It contains a button for an action of the model's action map
	 * and the layout mode buttons.
	 * 
	 * @return the view's tool bar
	 */
	private JToolBar createToolBar() {
		ActionMap actionMap = Application.getActionMap(model);
		com.jgoodies.d.c.d builder = new com.jgoodies.d.c.d();
		builder.a(actionMap.get(strings[4]));
		builder.g();
		builder.a(model.getSummaryModeAction());
		builder.a(model.getListModeAction());
		builder.a(model.getTableModeAction());
		return builder.e();
	}

	/**
	 * Contains summary, list, and table view and a card for messages.
	 * 
	 * @return the card panel that is used to display search results or messages
	 */
	private JComponent createCardPanel() {
		cardPanel = new CardPanel();

		cardPanel.add(createSearchResultView(), strings[3]);
		
		cardPanel.add(createSummaryView(), OverviewMode.SUMMARY.name());
		cardPanel.add(createListView(), OverviewMode.LIST.name());
		cardPanel.add(createTableView(), OverviewMode.TABLE.name());

		cardPanel.setMinimumSize(new Dimension(200, 200));
		return cardPanel;
	}

	private JComponent createSearchResultView() {
		return ComponentFactory.createScrollPane(
		   new DescriptionBuilder(model.getSearchResultModel()).buildPanel());
	}

	private JComponent createSummaryView() {
		BookListBuilder builder = new BookListBuilder();
		return ComponentFactory.createScrollPane(builder.buildList(model));
	}

	private JComponent createListView() {
		BookCardListBuilder builder = new BookCardListBuilder();
		return ComponentFactory.createScrollPane(builder.buildList(model));
	}

	private JComponent createTableView() {
		BookTableBuilder builder = new BookTableBuilder();
		return ComponentFactory.createScrollPane(builder.buildTable(model));
	}

	private String getStatusMessage() {
		int booksCount = model.getSearchResultModel().getBooksCount();
		int filteredCount = model.getSearchResultModel().getFilteredBooksCount();
		String filteredPart = (booksCount == filteredCount)
			? ""
			: strings[8] + filteredCount + strings[7] + booksCount + strings[6];
		return strings[5] + filteredPart;
	}

	private void updateCard() {
		String key = model.getSearchResultModel().hasMessage()
				? strings[3]
				: model.getUISettingsModel().getOverviewMode().name();
		cardPanel.showComponentNamed(key);
	}

	// Access for the helper classes ******************************************

	static void updateCardOf(ResultsViewPanel panel) {
		panel.updateCard();
	}

	static String getStatusMessageOf(ResultsViewPanel panel) {
		return panel.getStatusMessage();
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
		decodeStrings(xorChars("")),
		decodeStrings(xorChars(""))
	};

	/**
	 * Converts the encoded text to characters; a single character is
	 * pre-masked.
	 */
	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x73;
		}
		return chars;
	}

	/**
	 * Decodes the characters with a repeating five-value XOR key.
	 */
	private static String decodeStrings(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 89;
				break;
			case 1:
				key = 29;
				break;
			case 2:
				key = 21;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 115;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
