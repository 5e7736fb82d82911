/*
 * Keeps three UI settings (header animation, overview mode and details visibility) and copies them
 * to and from Java Preferences. Each setter reads the old value, assigns the new one, and passes a
 * key from strings with both values to the inherited a. restoreFrom goes through those setters, so
 * a restored value takes the same path as a value set directly. storeIn writes the same three
 * preference keys that restoreFrom reads.
 */
package com.jgoodies.bookfinder.model;

import java.util.prefs.Preferences;

/**
 * Holds the UI settings: whether the header is animated, the overview mode,
 * and whether the details are shown. Allows to restore the settings from
 * Java Preferences and to store them in Preferences, too.
 */
public final class UISettingsModel extends com.jgoodies.b.b.i {

    private static final boolean defaultAnimatingHeader =
        com.jgoodies.looks.EnvironmentInfo.firstPropertyFourthMatch;

    private boolean animatingHeader = defaultAnimatingHeader;
    /**
     * Applies only until restoreFrom runs; a missing preference restores SUMMARY, not TABLE.
     */
    private OverviewMode overviewMode = OverviewMode.TABLE;
    private boolean showingDetails = true;


    UISettingsModel() {
    	super();
    }


    // Accessors **************************************************************

    public boolean isAnimatingHeader() {
        return animatingHeader;
    }


    public void setAnimatingHeader(boolean newAnimateHeader) {
        boolean oldAnimateHeader = isAnimatingHeader();
        this.animatingHeader = newAnimateHeader;
        a(strings[0], oldAnimateHeader, newAnimateHeader);
    }


    public OverviewMode getOverviewMode() {
        return overviewMode;
    }


    public void setOverviewMode(OverviewMode newDisplayMode) {
        OverviewMode oldDisplayMode = getOverviewMode();
        this.overviewMode = newDisplayMode;
        a(strings[4], oldDisplayMode, newDisplayMode);
    }


    public boolean isShowingDetails() {
        return showingDetails;
    }

    public void setShowingDetails(boolean newDetails) {
        boolean oldDetails = isShowingDetails();
        this.showingDetails = newDetails;
        a(strings[5], oldDetails, newDetails);
    }


    // Preferences Accessors **************************************************

    void restoreFrom(Preferences prefs) {
        setAnimatingHeader(prefs.getBoolean(
                strings[3],
                defaultAnimatingHeader));
        // Enum.valueOf throws IllegalArgumentException if the stored text does not match an
        // OverviewMode constant name, for example after a constant is renamed.
        setOverviewMode(OverviewMode.
                valueOf(prefs.get(strings[2], OverviewMode.SUMMARY.name())));
        setShowingDetails(prefs.getBoolean(strings[1], true));
    }


    void storeIn(Preferences prefs) {
        // These keys must stay in step with restoreFrom: strings[3], strings[2] and strings[1] are
        // used in both methods, and they are separate from the setters' keys 0, 4 and 5.
        prefs.putBoolean(
                strings[3],
                isAnimatingHeader());
        prefs.put(
                strings[2],
                getOverviewMode().name());
        prefs.putBoolean(strings[1], isShowingDetails());
    }
    private static final String[] strings = {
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
			chars[0] ^= 0x41;
		}

		return chars; // 无需额外分配
	}

	/**
	 * 解码字符串
	 */
	private static String decodeString(char[] chars) {
		// Each character is XORed with a mask chosen by its position; for example, index 6 (6 % 5
		// = 1) uses 0x2B.
		for (int i = 0, l = chars.length ; i < l ; i++) {
			int d;
			switch (i % 5) {
			case 0:
				d = 0x05;
				break;
			case 1:
				d = 0x2B;
				break;
			case 2:
				d = 0x79;
				break;
			case 3:
				d = 0x76;
				break;
			default:
				d = 0x41;
				break;
			}
			// 对每个字节异或上相应的掩码
			chars[i] ^= d;
		}

		return new String(chars).intern();
	}    
    
}
