package com.jgoodies.uifextras.help;

import com.jgoodies.application.core.ActionMethod;
import com.jgoodies.uifextras.history.HistoryController;

import java.net.URL;

/**
 * Manages a history for a help viewer, including back and forward actions.
 */
public final class PageHistory extends HistoryController<URL> {

    /**
     * Constructs a history for help pages. Pushes the specified home page as
     * the selection.
     *
     * @param url selects the URL of the home page
     */
    PageHistory(URL url) {
        super(10, strings[0], strings[2], strings[1]);
        setSelection(url);
    }

    @Override
    @ActionMethod(key = "com.jgoodies.help.goBack")
    public void goBack() {
        super.goBack();
    }

    @Override
    @ActionMethod(key = "com.jgoodies.help.goNext")
    public void goNext() {
        super.goNext();
    }

    @Override
    @ActionMethod(key = "com.jgoodies.help.goHome")
    public void goHome() {
        super.goHome();
    }

    /**
     * Trims the URL to show only the file portion.
     */
    @Override
    protected String describe(URL url) {
        String file = url.getFile();
        return file.substring(file.lastIndexOf('/') + 1);
    }


private static final String[] strings =
		{ decrypt(toChars("")), 
		  decrypt(toChars("")), 
		  decrypt(toChars("")) 
		};

private static char[] toChars(String string)
{
	char[] chars = string.toCharArray();
	if (chars.length == 1) 
	{	// insert some obfuscation
		chars[0] ^= '\r';
	}
	return chars;
}

/**
 * Decodes XOR'ed chars to an interned string.
 */
private static String decrypt(char[] key)
{
	int max = key.length;
	for (int i = 0; i < max; i++) 
	{
		key[i] ^= switch (i % 5)
					{
						case 0 -> '`';  
						case 1 -> 'P';  
						case 2 -> 'u';  
						case 3 ->  3;  
						default -> '\r';  
					};  
	}
	return new String(key).intern();
}

}
