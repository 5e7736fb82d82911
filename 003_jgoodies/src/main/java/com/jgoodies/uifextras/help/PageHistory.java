package com.jgoodies.uifextras.help;

import java.net.URL;

import com.jgoodies.app.core.ActionCommand;
import com.jgoodies.uifextras.history.HistoryNavigator;

/**
 * Used by a HelpViewer to maintain the URLs a user has
 * visited and should go back to when navigating backward,
 * and forward to when navigating forward.
 *
 * @see HelpViewer
 */
public final class PageHistory extends HistoryNavigator<URL> {

    PageHistory(URL initialUrl) {
        super(10, strings[2],
                strings[1],
                strings[0]);
        setCurrent(initialUrl);
    }


    // Actions (Commands) ***************************************************

    /**
     * Goes back one page in the history.
     */
    @Override
    @ActionCommand(id = "com.jgoodies.help.goBack")
    public void goBack() {
        super.goBack();
    }

    /**
     * Goes next one page in the history.
     */
    @Override
    @ActionCommand(id = "com.jgoodies.help.goNext")
    public void goNext() {
        super.goNext();
    }

    /**
     * Goes to the home page in the history.
     */
    @Override
    @ActionCommand(id = "com.jgoodies.help.goHome")
    public void goHome() {
        super.goHome();
    }


    // History Navigator API ************************************************

    @Override
    protected String describe(URL url) {
        String file = url.getFile();
        return file.substring(file.lastIndexOf('/') + 1);
    }


    // Helper Code **********************************************************

	private static char[] toCharBuffer(String s) {
		char[] password = s.toCharArray();
		if (password.length == 1)
			password[0] ^= 0x78;
		return password;
	}

	private static String decodeString(char[] password) {
		int length = password.length;
		for (int i = 0; length > i; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 67;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 120;
					break;
			}
			password[i] = (char) (password[i] ^ key);
		}
		return new String(password).intern();
	}


	private static final String[] strings = { decodeString(toCharBuffer("")),
	                decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };
}
