package com.jgoodies.uifextras.dialog;

import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.application.core.AbstractUIFApplication;
import com.jgoodies.application.lookconfig.LookConfig;
import com.jgoodies.looks.EditableFocusTraversalPolicy;
import com.jgoodies.d.h.a_2;
import com.jgoodies.d.h.b;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.uifextras.help.HelpViewer;

import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * A convenience base application class that sets up logging to a file,
 * error reporting in dialogs, the splash window, the look-and-feel
 * configuration and the HelpViewer's helpSet URL.
 * <p>
 * Subclasses must provide #createRootFrame and #initWindows.
 * 
 * @see HelpViewer
 * @see ErrorDialogHandler
 */

public abstract class DefaultUIFApplication extends AbstractUIFApplication {
	
	private static final String[] strings = {/*0:*/decryptChars(toXorChars("")),/*1:*/decryptChars(toXorChars("")),
		/*2:*/decryptChars(toXorChars("")),/*3:*/decryptChars(toXorChars("")),/*4:*/decryptChars(toXorChars("")),/*5:*/decryptChars(toXorChars("")),/*6:*/decryptChars(toXorChars("")),
		/*7:*/decryptChars(toXorChars("")),/*8:*/decryptChars(toXorChars("")),/*9:*/decryptChars(toXorChars("")),/*10:*/decryptChars(toXorChars(""))
	};




    // Setup Methods ****************************************************************************************

    /**
     * Sets the root logger level to WARNING and adds a handler that logs to the log file.
     */
    @Override
    protected void buildModels() {
        Logger logger = Logger.getLogger("");
        logger.setLevel(Level.WARNING);
        try {
            String logFilePath = getLogFilePath();
            DefaultUIFApplication.this.ensureParentDirectory(logFilePath);
            logger.addHandler(new FileHandler(logFilePath));
        }
        catch (IOException e) {
            System.err.println(strings[3] + e.getLocalizedMessage());
        }
    }

    protected String getLogFilePath() {
        return getAppDirPath() + strings[10];
    }

    protected String getAppDirPath() {
        return getAppDirectory().getAbsolutePath();
    }


    /**
     * Builds the splash window.
     */
    @Override
    protected void buildViews() {
        Image splashImage =
                getResourceMap().getImage(strings[4]);
        b.a(new a_2(splashImage, true));
    }


    protected void addErrorHandler() {
        Logger.getLogger("").addHandler(
                new ErrorDialogHandler(
                        getResourceMap().getString(strings[5])));
    }


    @Override
    protected void buildActions() {
        HelpViewer.setHelpSetUrl(getResourceMap().getUrl(strings[6]));
    }

    /**
     * Verifies the registration; uses a template method to initialize the
     * windows and then shows the main frame.
     */
    @Override
    protected void buildToolBars() {
        addErrorHandler();
        b.a(strings[7], 30);
        BaseFrame frame = createRootFrame();
        JOptionPane.setRootFrame(frame);
        b.a(strings[9], 40);
        initWindows();
        verifyRegistration();
        frame.initFrame();
        b.a(strings[8], 90); // 90%
        frame.showFrame();
    }


    protected abstract BaseFrame createRootFrame();

    
    /**
     * Called to initialize the top-level windows, as part of building the GUI.
     * This hook is invoked from #buildToolBars.
     * And it is called before #verifyRegistration.
     */
    protected abstract void initWindows();
    
     
    @Override
    protected void buildMenus() {
        System.setProperty(strings[2], strings[1]);

        LookConfig.setup();
        UIManager.put(strings[0],
                EnvironmentInfo.class.getClassLoader());
        KeyboardFocusManager.getCurrentKeyboardFocusManager().
                setDefaultFocusTraversalPolicy(
                        EditableFocusTraversalPolicy.instance);
    }

    
    protected void verifyRegistration() {
        beforeVerify();
        if (!PreferenceStore.verifyOrPrompt()) {
            requestExit();
        }
    }


    protected void beforeVerify() {
        // Override for proper initialization in subclasses
    }



	

	// Helper Code ******************************************************************************

	/*
	 * Decodes the obfuscated string literals.
	 */
	
	
	private static char[] toXorChars(String source) {
		char[] chars = source.toCharArray();
		final byte multi = 0x54;
		if (chars.length == 1)
			chars[0] ^= multi;
		return chars;
	}


	private static String decryptChars(char[] encrypted) {
		for (int i = 0, posi = encrypted.length; i < posi; i++) {
			int n1 = encrypted[i];
			int n2;
			switch (i % 5) {
			case 0:
				n2 = 0x70;
				break;
			case 1:
				n2 = 0x55;
				break;
			case 2:
				n2 = 0x2C;
				break;
			case 3:
				n2 = 0x21;
				break;
			default:
				n2 = 0x54;
				break;
			}
			n1 = n1 ^ n2;
			encrypted[i] = (char) n1;
		}
		return new String(encrypted).intern();
	}
	
	
}
