package com.jgoodies.uifextras.help;

import java.net.URL;

/**
 * Provides a singleton that shows help pages in a GUI window.
 * Can also be used as API to programmatically show help, or more
 * precisely, to show a page within the help window.<p>
 *
 * Supports a single help set at a time.
 */
public final class HelpManager {

    private static ClassLoader classLoader;
    private static URL defaultUrl;
    private static HelpManager instance;

	private final HelpViewer viewer;
	private final HelpWindow controller;


	HelpManager(HelpSet helpSet) {
		viewer = new HelpViewer(helpSet);
		controller = new HelpWindow(viewer);
		controller.build();
	}


    // Initialization *******************************************************

    /**
     * Specifies the default help URL. Will be used when this manager
     * is used the first time. Specify the URL, before you use the
     * manager.<p>
     *
     * Typically called at the very start of the application to customize
     * the help manager setup. Setting the help URL does not create or
     * show the help manager.
     *
     * @param url  the URL to be used to retrieve the help set base page
     *
     * @throws IllegalArgumentException if the url is null
     */
    public static void setDefaultUrl(URL url) {
        if (null == url)
            throw new IllegalArgumentException(nullUrlMessage);
        defaultUrl = url;
    }


    // Showing a URL ********************************************************

    /**
     * Shows the given URL in the help window. Creates the HelpManager
     * if neccessary.
     *
     * @param url  the location showed in the help manager
     */
    public static void showUrl(URL url) {
        getController().showUrl(url);
    }

    /**
     * Shows the help window. Creates the HelpManager if neccessary.
     */
    public static void showWindow() {
        getController().showWindow(true);
    }

    /**
     * Checks whether a HelpManager has already been created.
     *
     * @return false if no instance of HelpManager has been created,
     *         true otherwise
     */
    public static boolean isCreated() {
        return instance != null;
    }


    // Access to Current Page Details ***************************************

    /**
     * Returns the currently visited URL of the help viewer.
     *
     * @return the currently visited or selected URL of the help viewer
     */
    static URL getCurrentUrl() {
        return getViewer().getUrl();
    }


    // Foldaway Support *****************************************************

    /**
     * Hides the help window.
     */
    static void hideWindow() {
        getController().setVisible(false);
    }


    // Host Access **********************************************************

    public static HelpManager getInstance() {
        if (!isCreated()) {
            instance = createInstance(defaultUrl);
        }
        return instance;
    }


    // Instance Creation ****************************************************

    /**
     * Creates the instance on the help set at the given default help URL.
     *
     * @param helpUrl the default help URL
     */
    private static HelpManager createInstance(URL helpUrl) {
        ClassLoader loader = classLoader != null
                                ? classLoader
                                : HelpManager.class.getClassLoader();
        return new HelpSet(loader, helpUrl).createViewer();
    }


    // Controller and Viewer Access *****************************************

    private static HelpWindow getController() {
        return getInstance().controller;
    }

    private static HelpViewer getViewer() {
        return getInstance().viewer;
    }


    // Helper Code **********************************************************

	private static char[] xorChars(String s) {
		char[] password = s.toCharArray();
		if (password.length == 1)
			password[0] ^= 0x7f;
		return password;
	}

	private static String xorString(char[] password) {
		int length = password.length;
		for (int i = 0; length > i; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 117;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 28;
					break;
				default:
					key = 127;
					break;
			}
			password[i] = (char) (password[i] ^ key);
		}
		return new String(password).intern();
	}


	private static final String nullUrlMessage = xorString(xorChars(""));
}
