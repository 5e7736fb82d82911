package com.jgoodies.uifextras.dialog;

import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ApplicationContext;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.d.h.b;

import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Manages the license code stored in this application's preferences and
 * prompts for it.
 */

public final class PreferenceStore {
	private static final ResourceLocator resources = Application.getResourceMap(PreferenceStore.class);

	// Helper ********************************************************************************************

	private static final String[] strings = { /*0:*/decode(toChars("")), /*1:*/decode(toChars("")),
			/*2:*/decode(toChars("")), /*3:*/decode(toChars("")),};


	// Fields ********************************************************************************

	private static JComponent statusPanel;

	private static LicensePanel dialogPanel;

	private static int state = -1;

	/**
	 * When non-zero, records without an exception are also offered for a report.
	 */
	public static int debugMode;

	

	// Instance Creation ********************************************************************************

	private PreferenceStore() {
		// Override default constructor; this class can't be instantiated.
	}


	// Queries and Commands **************************************************************************

	public static boolean matchesStored(String licenseCode) {
		return licenseCode.equals(getStored());
	}


	public static String getStored() {
		return getPrefs().get(strings[1], strings[2]);
	}


	public static void setStored(String licenseCode) {
		getPrefs().put(strings[1], licenseCode);
	}


	/**
	 * Verifies the stored license code and prompts for it if not verified yet.
	 * 
	 * @return <code>true</code> to allow normal operation of the application,
	 *         <code>false</code> to exit the app.
	 */
	public static boolean verifyOrPrompt() {
		String licenseCode = resources.getString(strings[3]);
		if (matchesStored(licenseCode)) {
			return true;
		}
		b.c();
		BaseDialog dialog = createDialog();
		dialog.showDialog();
		if (dialog.isCancelled()) {
			return false;
		}
		setStored(licenseCode);
		return true;
	}


	private static BaseDialog createDialog() {
		return new WizardDialog((JFrame) null, resources.getString(strings[0]), getHelpPanel(), getDialogPanel());
	}

	private static JComponent getHelpPanel() {
		if (statusPanel == null) {
			statusPanel = new SummaryPanel();
		}
		return statusPanel;
	}

	private static LicensePanel getDialogPanel() {
		if (dialogPanel == null) {
			dialogPanel = new LicensePanel();
		}
		return dialogPanel;
	}


	// Accessing the Preference Store ***********************************************************

	private static Preferences getPrefs() {
		return ApplicationContext.getInstance().getPreferences();
	}

	
	
	
	
	
	// Helper **********************************************************************************

	
	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		final byte multi = 0x6B;
		if (chars.length == 1)
			chars[0] ^= multi;
		return chars;
	}

	private static String decode(char[] xored) {
		for (int i = 0, posi = xored.length; i < posi; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 0x73;
				break;
			case 1:
				k = 0x7F;
				break;
			case 2:
				k = 0x64;
				break;
			case 3:
				k = 0x68;
				break;
			default:
				k = 0x6B;
				break;
			}
			char n1 = xored[i];
			int n2 = k;
			n1 = (char) (n1 ^ n2);
			xored[i] = n1;
		}
		return new String(xored).intern();
	}

	
}
