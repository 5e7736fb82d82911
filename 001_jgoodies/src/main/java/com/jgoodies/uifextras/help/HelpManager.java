package com.jgoodies.uifextras.help;

import java.net.URL;

/**
 * The facade to create and display the help viewer. It lazily creates
 * a single instance for the help set registered via
 * {@link #setHelpUrl(URL)} and forwards show and hide requests
 * to that instance's frame.
 */
public final class HelpManager {

	private static ClassLoader loader;
    private static URL helpUrl;
	private static HelpManager instance;

	private final HelpViewer model;
	private final HelpFrame frame;

	HelpManager(HelpSet hs) {
		model = new HelpViewer(hs);
		frame = new HelpFrame(model);
		frame.buildFrame();
	}

    /**
     * Sets the URL of the help set to use.
     *
     * @param url the URL to the help set
     * @throws IllegalArgumentException if a null-URL is specified
     */
    public static void setHelpUrl(URL url) {
      if (url == null) {
      	throw new IllegalArgumentException(nullUrlMessage);
      }
      helpUrl = url;
    }

	/**
	* Shows the specified URL content in the help frame.
	*/
	public static void showUrl(URL url) {
		getFrame().showUrl(url);
	}

	/**
	  * Show the currently selected page.
	  */
	public static void show() {
		getFrame().setShown(true);
	}


	public static boolean isCreated() {
		return instance != null;
	}

	static URL currentUrl() {
		return getModel().getUrl();
	}

	/**
	 * Hides the help viewer.
	 */
	static void hide() {
	    getFrame().setVisible(false);
	}

	// Singleton Instance Management ****************************************

	/**
	 * Returns the single HelpManager instance that is lazily created when
	 * it's asked for. The instance uses the help set URL registered
	 * via {@link #setHelpUrl(URL)}.
	 */
	public static HelpManager getInstance() {
	    if (!isCreated()) {
	    	instance = createInstance(helpUrl);
	   	}
	    return instance;
    }

	/**
	 * Creates and returns a new HelpManager for the help set
	 * at the specified URL.
	 *
	 * @param page		the help set's URL
	 */
    private static HelpManager createInstance(URL page) {
    	ClassLoader classLoader = (loader != null) ? loader : HelpManager.class.getClassLoader();
        HelpSet hs = new HelpSet(classLoader, page);
        return new HelpManager(hs);
    }

	/**
	 * Returns the HelpFrame of the single instance.
	 *
	 * @return the instance's HelpFrame.
	 */
	private static HelpFrame getFrame() {
		return getInstance().frame;
	}

	/**
	 * Returns the HelpViewer of the single instance.
	 *
	 * @return the instance's HelpViewer.
	 */
	private static HelpViewer getModel() {
		return getInstance().model;
	}


	// XOR Character Decoding ***********************************************

    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)	// single-character strings get an extra mask
		    chars[0] ^= '}';
        return chars;
    }

	private static String decodeString(char[] chars) {
		for (int len=chars.length, i=0; i < len; i++) {
            char encoded = chars[i];
			switch(i % 5) {
			case 0:	 chars[i] = (char) (encoded ^ 'C'); break;
            case 1:	 chars[i] = (char) (encoded ^ 'i'); break;
            case 2:	 chars[i] = (char) (encoded ^ '('); break;
            case 3:	 chars[i] = (char) (encoded ^ 'A'); break;
			default: chars[i] = (char) (encoded ^ '}'); break;
            }
        }
        return new String(chars).intern();
	}

    private static final String nullUrlMessage = decodeString(
        xorChars(""));
}
