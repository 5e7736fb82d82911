package com.jgoodies.bookfinder.model;

import com.jgoodies.b.b.k;
import com.jgoodies.b.e.q;
import com.jgoodies.bookfinder.domain.BookFilter;
import com.jgoodies.bookfinder.service.AmazonAccessor;
import com.jgoodies.bookfinder.service.WebService;
import com.jgoodies.bookfinder.search.SearchQuery;
import com.jgoodies.bookfinder.search.SimulatedKeywordQuery;
import com.jgoodies.bookfinder.ui.MainTabbedPanel;
import com.jgoodies.bookfinder.ui.QueryOptionsPanel;
import com.jgoodies.bookfinder.view.MainFrame;
import com.jgoodies.bookfinder.view.SearchSequence;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.l;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.EventObject;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

/**
 * Implements the actions for the main form, in particular for opening
 * dialogs, initializing the search, and performing the web service call.
 * In addition the model holds the sub-models of the main form.
 */
public final class MainModel extends com.jgoodies.b.b.i implements com.jgoodies.d.b.g {

    private static final l resourceMap =
        Application.a(MainModel.class);

    private final SearchModel searchModel;
    private final SearchResultModel searchResultModel;
    private final DetailsModel detailsModel;
    private final UISettingsModel uiSettingsModel;
    private final WebService webService;
    private final AmazonAccessor amazonAccessor;
    private final BookFilter filter;


    // The bridge between ListView and DetailsView
    private final com.jgoodies.b.d.b
        selectionInFilteredBook;

    private String activity;

    private com.jgoodies.d.a.b animateHeaderAction;
    private com.jgoodies.d.a.b summaryModeAction;
    private com.jgoodies.d.a.b listModeAction;
    private com.jgoodies.d.a.b tableModeAction;
    private com.jgoodies.d.a.b showDetailsAction;

    public static int count;


    // Instance creation ******************************************************

    /**
     * Constructs the MainModel.
     */
    public MainModel() {
        this.searchModel = new SearchModel(this);
        this.searchResultModel = new SearchResultModel(this);
        this.detailsModel = new DetailsModel(this);
        this.uiSettingsModel = new UISettingsModel();
        this.webService = new WebService();
        this.amazonAccessor = new AmazonAccessor(this);
        this.filter = new BookFilter();
        this.selectionInFilteredBook = new com.jgoodies.b.d.b<>(
                new q(searchResultModel.getFilteredBooks(), true),
                detailsModel.getBookHolder());
        searchResultModel.listenToFilter();
        initActions();
        restoreSettings();
        com.jgoodies.d.b.b.a().c().a(this);
        if (count != 0) {
            com.jgoodies.b.b.i.c_2++;
        }
    }


    // Accessors **************************************************************

    public SearchModel getSearchModel() {
        return searchModel;
    }


    public SearchResultModel getSearchResultModel() {
        return searchResultModel;
    }


    public DetailsModel getDetailsModel() {
        return detailsModel;
    }


    public UISettingsModel getUISettingsModel() {
        return uiSettingsModel;
    }


    public WebService getWebService() {
        return webService;
    }


    public AmazonAccessor getAmazonAccessor() {
        return amazonAccessor;
    }


    public BookFilter getFilter() {
        return filter;
    }


    public com.jgoodies.b.d.b getSelectionInFilteredBook() {
        return selectionInFilteredBook;
    }


    // Application Listener Support *******************************************

    public void applicationExiting() {
        saveSettings();
    }


    public boolean applicationExitAllowed(EventObject evt) {
        return true; // no operation
    }


    // Accessor for Toggle Actions ********************************************

    public com.jgoodies.d.a.b getAnimateHeaderAction() {
        return animateHeaderAction;
    }


    public com.jgoodies.d.a.b getSummaryModeAction() {
        return summaryModeAction;
    }


    public com.jgoodies.d.a.b getListModeAction() {
        return listModeAction;
    }


    public com.jgoodies.d.a.b getTableModeAction() {
        return tableModeAction;
    }


    public com.jgoodies.d.a.b getShowDetailsAction() {
        return showDetailsAction;
    }


    // Action Declarations ****************************************************

    @com.jgoodies.d.b.c
    public void openAboutDialog(ActionEvent evt) {
        com.jgoodies.uifextras.a.j dialog =
            new com.jgoodies.uifextras.a.j((Frame) com.jgoodies.d.i.l.a(evt));
        dialog.j();
    }


    @com.jgoodies.d.b.c
    public void openFilterDialog(ActionEvent evt) {
        QueryOptionsPanel dialog =
            new QueryOptionsPanel((Frame) com.jgoodies.d.i.l.a(evt), getFilter());
        dialog.j();
    }


    @com.jgoodies.d.b.c
    public void openPreferences(ActionEvent evt) {
        MainTabbedPanel dialog =
            new MainTabbedPanel((Frame) com.jgoodies.d.i.l.a(evt), this);
        dialog.j();
    }


    @com.jgoodies.d.b.c
    public void exit(ActionEvent evt) {
        com.jgoodies.d.b.b.a().c().a(evt);
    }


    @com.jgoodies.d.b.c
    public void openHelpContents(ActionEvent evt) {
        com.jgoodies.uifextras.help.f.a();
    }


    @com.jgoodies.d.b.c
    public void startTour(ActionEvent evt) {
        MainFrame mainFrame = (MainFrame) com.jgoodies.d.i.l.a(evt);
        SearchSequence sequence = new SearchSequence(this,
                mainFrame);
        sequence.startSearch();
    }


    // Operations also used as Action methods *********************************

    /**
     * Resets the search results.
     */
    public void reset() {
        getSearchResultModel().clearResults();
    }


    /**
     * Enables or disables the display mode actions and thus the enabled state
     * of appropriate menu items and toolbar buttons.
     *
     * @param enabled the new enabled state of the display mode actions
     */
    public void setDisplayModeActionsEnabled(boolean enabled) {
        summaryModeAction.setEnabled(enabled);
        listModeAction.setEnabled(enabled);
        tableModeAction.setEnabled(enabled);
    }


    /**
     * Clears the search text input controls.
     */
    public void setSearchContentsBlank() {
        getSearchModel().setAuthor("");
        getSearchModel().setKeywords("");
    }


    /**
     * Passes a message to be presented to the user to the search result model.
     *
     * @param message  the message to be presented
     */
    public void setMessage(String message) {
        getSearchResultModel().setMessage(message);
    }


    /**
     * Shows a combined activity type and detail.
     *
     * @param activityType  the activity type
     * @param activityDetail  the detailed activity information
     */
    public void showActivity(String activityType, String activityDetail) {
        setActivity(activityType + "" + activityDetail);
    }

    /**
     * Show the book details.
     */
    public void showDetails() {
        getUISettingsModel().setShowingDetails(true);
    }

    /**
     * Synchronizes the result model's book list with the specified list of
     * books found during the search.
     *
     * @param books  the list of books found during the search
     */
    public void addBooks(List books) {
        getSearchResultModel().setBooks(books);
    }


    // Accessors **************************************************************

    private String getActivity() {
        return activity;
    }


    /**
     * Sets the activity and fires a property change for the old and new value.
     *
     * @param newActivity  the new activity value
     */
    public void setActivity(String newActivity) {
        String oldActivity = getActivity();
        activity = newActivity;
        a(strings[12], oldActivity, newActivity);
    }


    // Preferences Accessors **************************************************

    /**
     * Restores the model state from the user preferences.
     */
    private void restoreSettings() {
        Preferences prefs = com.jgoodies.d.b.b.a().g();
        getUISettingsModel().restoreFrom(prefs);
        getWebService().restoreFrom(prefs);
        getFilter().restoreFrom(prefs);
    }


    /**
     * Stores the user settings in the preferences.
     */
    private void saveSettings() {
        Preferences prefs = com.jgoodies.d.b.b.a().g();
        getUISettingsModel().storeIn(prefs);
        getWebService().storeIn(prefs);
        getFilter().storeIn(prefs);
    }


    /**
     * Verifies and returns whether an Amazon access key exists. If not,
     * asks the user for a key.
     *
     * @return true if a key exists or has been entered, false if the user
     *     has not provided a key.
     */
    private boolean ensureAccessKey() {
        if (getWebService().hasToken()) {
            return true;
        }

        showActivity(strings[8], strings[11]);
        Component parentComponent = null;
        String message = strings[10];
        String title = strings[9];
        String accessKey = JOptionPane.showInputDialog(
                parentComponent,
                message,
                title,
                JOptionPane.INFORMATION_MESSAGE);
        if (accessKey == null || accessKey.trim().length() == 0) {
            return false;
        }
        getWebService().setAccessKey(accessKey);
        return true;
    }


    /**
     * Asks for an access key, then passes the specified query to the
     * Amazon accessor. Uses a simulated query if no key is available.
     *
     * @param query the query to be passed to the Amazon web service
     * @see AmazonAccessor
     */
    void runQuery(SearchQuery query) {
        if (!ensureAccessKey()) {
            query = SimulatedKeywordQuery.getInstance();
        }

        reset();
        amazonAccessor.execute(query);
        if (com.jgoodies.b.b.i.c_2 != 0) {
            count++;
        }
    }


    // Initialization *********************************************************

    private void initActions() {
        com.jgoodies.b.b.j uiSettingsController =
            new com.jgoodies.b.b.j<>(getUISettingsModel(), true);
        k overviewModeModel =
            uiSettingsController.getValueModel(strings[7]);

        animateHeaderAction = com.jgoodies.d.a.b.a(
                strings[2], resourceMap,
                uiSettingsController.getValueModel(strings[0]));
        summaryModeAction = com.jgoodies.d.a.b.a(
                strings[1], resourceMap, overviewModeModel, OverviewMode.SUMMARY);
        listModeAction = com.jgoodies.d.a.b.a(
                strings[4], resourceMap, overviewModeModel, OverviewMode.LIST);
        tableModeAction = com.jgoodies.d.a.b.a(
                strings[5], resourceMap, overviewModeModel, OverviewMode.TABLE);
        setDisplayModeActionsEnabled(false);
        showDetailsAction = com.jgoodies.d.a.b.a(
                strings[6], resourceMap,
                uiSettingsController.getValueModel(strings[3]));
    }
    
	private static final String[] strings = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
	
	/**
	 * 解码字符
	 */
	private static char[] decodeChars(String encodedString) {
		char[] chars = encodedString.toCharArray();

		// 如果太短, 无法支持掩盖, 使用(新)缺省掩盖
		if (chars.length == 1) {
			chars[0] ^= 0x5E;
		}

		return chars; // 无需额外分配
	}

	/**
	 * 解码字符串
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, l = chars.length ; i < l ; i++) {
			int d;
			switch (i % 5) {
			case 0:
				d = 0x12;
				break;
			case 1:
				d = 0x52;
				break;
			case 2:
				d = 0x4D;
				break;
			case 3:
				d = 0x0D;
				break;
			default:
				d = 0x5E;
				break;
			}
			// 对每个字节异或上相应的掩码
			chars[i] ^= d;
		}

		return new String(chars).intern();
	}
}
