/*
 * Holds the host, path, tag and access key used to reach the web service, and copies them to and
 * from java.util.prefs.Preferences. Each setter keeps the old value, assigns the new one, then
 * passes the key name with both values to the inherited a. restoreFrom goes through those setters,
 * and storeIn reads through the getters, so a store writes whatever was last set or restored.
 */
package com.jgoodies.bookfinder.service;

import com.jgoodies.b.b.i;

import java.util.prefs.Preferences;

/**
 * Knows the user's settings to connect to the web service and knows
 * how to store and restore the data as Java Preferences.
 * 
 */
public final class ConnectionSettings extends i {

	// Instance Data **********************************************************

	private String host;
	private String path;
	private String tag;
	private String accessKey;

	// Accessing **************************************************************

	public String getHost() {
		return host;
	}

	public String getPath() {
		return path;
	}

	public String getTag() {
		return tag;
	}

	public String getAccessKey() {
		return accessKey;
	}

	/**
	 * The key is trimmed first, so a key made only of spaces counts as no token. A null key throws
	 * NullPointerException, as it would before any setter or restore has run.
	 */
	public boolean hasToken() {
		return getAccessKey().trim().length() > 0;
	}

	public void setHost(String newValue) {
		String oldValue = getHost();
		host = newValue;
		a(encodedStrings[9], oldValue, newValue);
	}

	public void setPath(String newValue) {
		String oldValue = getPath();
		path = newValue;
		a(encodedStrings[8], oldValue, newValue);
	}

	public void setTag(String newValue) {
		String oldValue = getTag();
		tag = newValue;
		a(encodedStrings[10], oldValue, newValue);
	}

	public void setAccessKey(String newValue) {
		String oldValue = getAccessKey();
		accessKey = newValue;
		a(encodedStrings[11], oldValue, newValue);
	}

	/**
	 * Each prefs.get falls back to a default from encodedStrings when the key is absent. storeIn
	 * writes under the same four key constants, so a store followed by a restore brings back every
	 * field.
	 */
	public void restoreFrom(Preferences prefs) {
		boolean guard = BookSearchController.guardFlag;
		setHost(prefs.get(encodedStrings[2], encodedStrings[7]));
		setPath(prefs.get(encodedStrings[5], encodedStrings[1]));
		setTag(prefs.get(encodedStrings[6], encodedStrings[3]));
		setAccessKey(prefs.get(encodedStrings[0], encodedStrings[4]));
		if (guard) {
			i.c_2++;
		}
	}

	public void storeIn(Preferences prefs) {
		prefs.put(encodedStrings[2], getHost());
		prefs.put(encodedStrings[5], getPath());
		prefs.put(encodedStrings[6], getTag());
		// Preferences.put throws NullPointerException for a null value, so all four fields must be
		// set before storing.
		prefs.put(encodedStrings[0], getAccessKey());
		// Still missing: exception handling...
	}



	// ======================= String Deobfuscation ======================================
	private static final String[] encodedStrings = {
		decode(encode("")), 
		decode(encode("")),
	 	decode(encode("")), 
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode("")),
	 	decode(encode(""))
	};
	 
	private static char[] encode(String s) {
		char[] cs= s.toCharArray();
		if (cs.length == 1) cs[0]^= 0x11;
		return cs;
	}
		
	private static String decode(char[] cs) {
		char[] cr= cs;
        int len = cs.length;
		for (int i= 0; i < len; i++) {
			cr[i]^= i % 5 == 0  ? 0x10 :
	        		i % 5 == 1 ? 0x12 :
	        		i % 5 == 2 ? 0x7c : 
	        		i % 5 == 3 ? 0x1d : 0x11;
		}
		return new String(cr).intern();
	}
}
