package com.jgoodies.uifextras.help;

import java.net.URL;

/**
 * A simple help browser.
 */
public final class HelpViewer {

    private static ClassLoader  classLoader;
    private static URL          helpSetUrl;

    private static HelpViewer   instance;

    private final HelpController controller;
    private final HelpFrame navigator;


    // Helper Code ************************************************************

    private static final String nullUrlMessage = decodeString(encodeChars(""));


    // Instance Creation ******************************************************

    /**
     * Creates and initializes a help browser back by the given help set.
     *
     * @param helpSet   the help set to display
     */
    HelpViewer(HelpSet helpSet) {
        super();
        this.controller = new HelpController(helpSet);
        this.navigator  = new HelpFrame(controller);
        this.navigator.initFrame();
    }


    // Setting Help Set *******************************************************

    /**
     * Sets the URL of the help set file to use.
     * 
     * @param helpSetUrl  URL of the help set xml file
     * @throws IllegalArgumentException
     *             if <code>helpSetUrl</code> is <code>null</code>
     */
    public static void setHelpSetUrl(URL helpSetUrl) {
        if (null == helpSetUrl)
            throw new IllegalArgumentException(nullUrlMessage);
        HelpViewer.helpSetUrl = helpSetUrl;
    }

    // Public API *************************************************************

    /**
     * Shows the help viewer on the specified page.
     */
    public static void showUrl(URL url) {
        getNavigator().showUrl(url);
    }

    /**
     * Shows help viewer without changing page.
     */
    public static void show() {
        getNavigator().setShown(true);
    }

    /**
     * Determines whether the help viewer instance has been created.
     *
     * @return <code>true</code> when the viewer instance exists, 
     *         <code>false</code> otherwise.
     */
    public static boolean isShowing() {
        return instance != null;
    }


    // Package-private access *************************************************

    static URL getCurrentUrl() {
        return getController().getCurrentUrl();
    }

    static void hide() {
        getNavigator().setVisible(false);
    }

    /**
     * Gives access to the viewer instance.
     * 
     * @return  the shared help viewer, created on first access
     */
    public static HelpViewer getInstance() {
        if (!isShowing())
            instance = createInstance(helpSetUrl);
        return instance;
    }
    
    private static HelpViewer createInstance(URL helpSetUrl) {
        ClassLoader loader = (classLoader != null)
                           ? classLoader
                           : HelpViewer.class.getClassLoader();
        HelpSet helpSet = new HelpSet(loader, helpSetUrl);
        return helpSet.createViewer();
    }

    private static HelpFrame getNavigator() {
        return getInstance().navigator;
    }

    private static HelpController getController() {
        return getInstance().controller;
    }

	private static char[] encodeChars(String string) 
	{
		char[] chars = string.toCharArray();
		if (chars.length == 1) 
		{// insert some obfuscation
			chars[0] ^= 7;
		}
		return chars;
	}

	/**
	 * Decodes XOR'ed chars to an interned string.
	 */
	private static String decodeString(char[] key) 
	{
		int max = key.length;
		for (int i = 0; i < max; i++) 
		{
			key[i] ^= switch (i % 5) 
					{
						case 0 -> 53; 
						case 1 -> 'S';
						case 2 -> 2;
						case 3 -> 24;
						default ->  7;
					}; 
		}
		return new String(key).intern();
	}
	
}
