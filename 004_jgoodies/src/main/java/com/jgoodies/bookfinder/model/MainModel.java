package com.jgoodies.bookfinder.model;

import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.bookfinder.domain.SearchFilter;
import com.jgoodies.bookfinder.service.BookSearchController;
import com.jgoodies.bookfinder.service.ConnectionSettings;
import com.jgoodies.bookfinder.search.SearchQuery;
import com.jgoodies.bookfinder.search.SimulatedKeywordQuery;
import com.jgoodies.bookfinder.ui.MainTabbedPanel;
import com.jgoodies.bookfinder.ui.QueryOptionsPanel;
import com.jgoodies.bookfinder.view.MainFrame;
import com.jgoodies.bookfinder.view.SearchSequence;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ActionMethod;
import com.jgoodies.application.core.ApplicationContext;
import com.jgoodies.application.core.ApplicationListener;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.application.action.ToggleAction;
import com.jgoodies.looks.WindowStateUtils;
import com.jgoodies.uifextras.dialog.MainWindow;
import com.jgoodies.uifextras.help.HelpViewer;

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
public final class MainModel extends com.jgoodies.b.b.i implements ApplicationListener {

    private static final ResourceLocator resourceMap =
        Application.getResourceMap(MainModel.class);

    private final SearchModel searchModel;
    private final SearchResultModel searchResultModel;
    private final DetailsModel detailsModel;
    private final UISettingsModel uiSettingsModel;
    private final ConnectionSettings webService;
    private final BookSearchController amazonAccessor;
    private final SearchFilter filter;


    // The bridge between ListView and DetailsView
    private final com.jgoodies.binding.list.SelectionInList
        selectionInFilteredBook;

    private String activity;

    private ToggleAction animateHeaderAction;
    private ToggleAction summaryModeAction;
    private ToggleAction listModeAction;
    private ToggleAction tableModeAction;
    private ToggleAction showDetailsAction;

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
        this.webService = new ConnectionSettings();
        this.amazonAccessor = new BookSearchController(this);
        this.filter = new SearchFilter();
        this.selectionInFilteredBook = new com.jgoodies.binding.list.SelectionInList<>(
                new ValueHolder(searchResultModel.getFilteredBooks(), true),
                detailsModel.getBookHolder());
        searchResultModel.listenToFilter();
        initActions();
        restoreSettings();
        ApplicationContext.getInstance().getApplication().addApplicationListener(this);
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


    public ConnectionSettings getWebService() {
        return webService;
    }


    public BookSearchController getAmazonAccessor() {
        return amazonAccessor;
    }


    public SearchFilter getFilter() {
        return filter;
    }


    public com.jgoodies.binding.list.SelectionInList getSelectionInFilteredBook() {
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

    public ToggleAction getAnimateHeaderAction() {
        return animateHeaderAction;
    }


    public ToggleAction getSummaryModeAction() {
        return summaryModeAction;
    }


    public ToggleAction getListModeAction() {
        return listModeAction;
    }


    public ToggleAction getTableModeAction() {
        return tableModeAction;
    }


    public ToggleAction getShowDetailsAction() {
        return showDetailsAction;
    }


    // Action Declarations ****************************************************

    @ActionMethod
    public void openAboutDialog(ActionEvent evt) {
        MainWindow dialog =
            new MainWindow((Frame) WindowStateUtils.getWindowFromEvent(evt));
        dialog.showDialog();
    }


    @ActionMethod
    public void openFilterDialog(ActionEvent evt) {
        QueryOptionsPanel dialog =
            new QueryOptionsPanel((Frame) WindowStateUtils.getWindowFromEvent(evt), getFilter());
        dialog.showDialog();
    }


    @ActionMethod
    public void openPreferences(ActionEvent evt) {
        MainTabbedPanel dialog =
            new MainTabbedPanel((Frame) WindowStateUtils.getWindowFromEvent(evt), this);
        dialog.showDialog();
    }


    @ActionMethod
    public void exit(ActionEvent evt) {
        ApplicationContext.getInstance().getApplication().exit(evt);
    }


    @ActionMethod
    public void openHelpContents(ActionEvent evt) {
        HelpViewer.show();
    }


    @ActionMethod
    public void startTour(ActionEvent evt) {
        MainFrame mainFrame = (MainFrame) WindowStateUtils.getWindowFromEvent(evt);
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
        Preferences prefs = ApplicationContext.getInstance().getPreferences();
        getUISettingsModel().restoreFrom(prefs);
        getWebService().restoreFrom(prefs);
        getFilter().restoreFrom(prefs);
    }


    /**
     * Stores the user settings in the preferences.
     */
    private void saveSettings() {
        Preferences prefs = ApplicationContext.getInstance().getPreferences();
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
        amazonAccessor.search(query);
        if (com.jgoodies.b.b.i.c_2 != 0) {
            count++;
        }
    }


    // Initialization *********************************************************

    private void initActions() {
        com.jgoodies.binding.beans.BeanAdapter uiSettingsController =
            new com.jgoodies.binding.beans.BeanAdapter<>(getUISettingsModel(), true);
        PropertyAdapter overviewModeModel =
            uiSettingsController.getValueModel(strings[7]);

        animateHeaderAction = ToggleAction.createCheck(
                strings[2], resourceMap,
                uiSettingsController.getValueModel(strings[0]));
        summaryModeAction = ToggleAction.createRadio(
                strings[1], resourceMap, overviewModeModel, OverviewMode.SUMMARY);
        listModeAction = ToggleAction.createRadio(
                strings[4], resourceMap, overviewModeModel, OverviewMode.LIST);
        tableModeAction = ToggleAction.createRadio(
                strings[5], resourceMap, overviewModeModel, OverviewMode.TABLE);
        setDisplayModeActionsEnabled(false);
        showDetailsAction = ToggleAction.createCheck(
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
