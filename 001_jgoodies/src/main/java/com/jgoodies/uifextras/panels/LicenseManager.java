package com.jgoodies.uifextras.panels;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;

import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Manages the software user's license agreement.
 * Can be triggered by calling {@link #confirmLicense()} which pops up a dialog
 * in case there is no license accepted yet.
 */
public final class LicenseManager {

    private static final ResourceMap log;
    static {
        log = Application.a(LicenseManager.class);
    }

    private static JComponent settingsPanel;
    private static HelpPanel options;
    private static int cachedLaunchCount;
    static {
        cachedLaunchCount = -1;
    }
    public static int launchCount;

    private LicenseManager() {
        // Overrides default constructor; prevents instantiation
    }


    // Testing the License **********************************************************************

    public static boolean isStoredValue(String key) {
        return key.equals(getStoredValue());
    }

    public static String getStoredValue() {
        return getPreferences().get(strings[0], strings[1]);
    }

    public static void setStoredValue(String key) {
        getPreferences().put(strings[0], key);
    }

    // Checking and Obtaining the License *******************************************************

    /**
     * Checks whether the user has accepted the current license.
     * If not, shows the license dialog and stores the acceptance
     * in the preferences.
     *
     * @return true if user accepts a license, false else
     */
    public static boolean confirmLicense() {
        String storedKey = log.a(strings[3]);
        if (isStoredValue(storedKey)) {
            return true;
        }
        com.jgoodies.d.h.b.c();
        com.jgoodies.c.p dialog = createDialog();
        dialog.j();
        if (dialog.l()) {
            return false;
        }
        setStoredValue(storedKey);
        return true;

    }


    // Default Settings Dialog Creation *********************************************************

    /**
     * Creates a {@link com.jgoodies.c.p} that displays
     * a user information panel and an options panel.
     *
     * @return a properly configured settings dialog
     */
    private static com.jgoodies.c.p createDialog() {
        return new SetupWizardDialog(
                (JFrame) null,
                log.a(strings[2]),
                getSettingsPanel(),
                getOptions());
    }

    /**
     * Lazily creates and returns the settings/info panel.
     *
     * @return the info panel
     */
    private static JComponent getSettingsPanel() {
        if (settingsPanel == null) {
            settingsPanel = new InfoPanel();
        }
        return settingsPanel;
    }

    /**
     * Lazily creates and returns the panel for options.
     *
     * @return the panel for options.
     */
    private static HelpPanel getOptions() {
        if (options == null) {
            options = new HelpPanel();
        }
        return options;
    }


    // Counting App Launches ********************************************************************

    public static int getLaunchCount() {
        if (cachedLaunchCount == -1) {
            cachedLaunchCount = getPreferences().getInt(strings[4], 0);
        }
        return cachedLaunchCount;
    }

    public static void incrementLaunchCount() {
        cachedLaunchCount++;
        getPreferences().putInt(strings[4], cachedLaunchCount);
    }


    private static Preferences getPreferences() {
        return com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences();
    }

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
    };
    private static char[] encodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 101;
        }
        return c;
    }
    private static String decodeString(char[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            char c = data[i];
            int k;
            switch (i % 5) {
                case 0: k = 64; break;
                case 1: k = 34; break;
                case 2: k = 66; break;
                case 3: k = 79; break;
                default: k = 101;
            }
            data[i] = (char)(c ^ k);
        }
        return (new String(data)).intern();
    }
}
