/*
 * Keeps one TipOfTheDay instance that cycles through a fixed number of tips, storing the current
 * position and a show-on-start flag in the application's Preferences. nextTip reads the stored
 * index, advances it with wraparound, writes it back, and returns the URL that the resource map
 * gives for the new index. The tip count and the Preferences node are captured once, when the
 * singleton is built during class initialization.
 */
package com.jgoodies.uifextras.panels;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;

import java.net.URL;
import java.util.prefs.Preferences;

/**
 * A bean for "tip of the day" handling that hands out the next tip
 * and stores the index of the last tip in the preferences.
 */
public final  class TipOfTheDay extends com.jgoodies.a.b.i implements TipProvider {

    private static final ResourceMap logger;
    /**
     * Static initializers run in text order. Building instance runs the tipCount initializer,
     * which needs strings and logger to be set already, so both must stay above the instance
     * field.
     */
    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
    };
    static {
        logger = Application.a(TipOfTheDay.class);
    }

    private static final TipOfTheDay instance = new TipOfTheDay();


    // Instance Creation *************************************************************************

    private TipOfTheDay() {
        // Not meant to be instantiated externally
    }

    public static TipOfTheDay getInstance() {
        return instance;
    }


    /**
     * Final and computed once, when the singleton is constructed.
     */
    private final int tipCount = logger.e(strings[1]);
    private final Preferences preferences = com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences();


    // Tip Selection *******************************************************************

    public URL nextTip() {
        // A missing index defaults to 0, so the very first call returns tip 1.
        int tipIndex = loadTipIndex();
        tipIndex++;
        // With tipCount 3, a stored 2 becomes 3 and wraps to 0. A stale stored 7 becomes 8 and
        // also wraps to 0. With tipCount 0, every call yields index 0.
        if (tipIndex >= tipCount) {
            tipIndex = 0;
        }
        // The index is saved before the URL is looked up, so it advances even if the lookup
        // throws.
        saveTipIndex(tipIndex);
        return getTipUrl(tipIndex);
    }


    // Show on Start  ***************************************************************************

    public boolean isShowingTips() {
        // Defaults to true when nothing has been stored yet.
        return preferences.getBoolean(strings[2], true);
    }

    public void setShowingTips(boolean newValue) {
        // The old value is read before the write so the event carries the previous setting. The
        // event is fired with a null property name.
        boolean oldValue = isShowingTips();
        preferences.putBoolean(strings[2], newValue);
        firePropertyChange(null, oldValue, newValue);
    }

    public int getTipCount() {
        return tipCount;
    }

    // Storing the Bookmark *********************************************************************

    private int loadTipIndex() {
        return preferences.getInt(strings[0], 0);
    }

    private void saveTipIndex(int index) {
        preferences.putInt(strings[0], index);
    }


    // Helper Code ******************************************************************************

    public URL getTipUrl(int index) {
        // Appends the index and a closing bracket to strings[3]; for example, index 4 yields
        // strings[3] followed by "4]".
        String key = strings[3] + index + ']';
        return logger.f(key);
    }

    private static char[] encodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 39;
        }
        return c;
    }
    /**
     * XORs each char with a key chosen by index modulo 5; for example, index 3 uses key 125. The
     * result is interned, so equal results share one instance.
     */
    private static String decodeString(char[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            char c = data[i];
            int k;
            switch (i % 5) {
                case 0: k = 82; break;
                case 1: k = 26; break;
                case 2: k = 18; break;
                case 3: k = 125; break;
                default: k = 39;
            }
            data[i] = (char)(c ^ k);
        }
        return (new String(data)).intern();
    }
}
