package com.jgoodies.uifextras.panels;

import com.jgoodies.application.lookconfig.LookConfig;
import com.jgoodies.common.swing.EditableFocusTraversalPolicy;
import com.jgoodies.resource.action.AbstractUIFApplication;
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
 * Provides default implementations for some aspects of an common application.
 * These include:
 * <ul>
 * <li>Configuring the logging system - e.g. add default log handlers<li>
 * <li>Installing the application icon<li>
 * <li>Adding a log viewer - a handler for the Java logging framework that adds
 *     log messages to the log viewer<li>
 * <li>Initializing the help system<li>
 * <li>Launching the license manager<li>
 * <li>Configuring the Look&Feel<li>
 * </ul>
 *
 */
public abstract class DefaultUIFApplication extends AbstractUIFApplication {

    /**
     * Configures the Look&amp;Feel and sets the default focus traversal policy.
     */
    @Override
    protected void k() {

        System.setProperty(strings[2], strings[0]);
        LookConfig.setup();
        UIManager.put(strings[1], com.jgoodies.looks.EnvironmentInfo.class.getClassLoader());

        KeyboardFocusManager keyboardFocusManager
                = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        keyboardFocusManager.setDefaultFocusTraversalPolicy(EditableFocusTraversalPolicy.INSTANCE);
    }

    /**
     * Sets the root logger's level to WARNING and adds a
     * {@linkplain FileHandler file log handler}.
     * Override this method to change the log level, the log file format
     * or the log directory.
     *
     * @see #getLogFileName()
     * @see #getLogDirectory()
     */
    @Override
    protected void h() {
        Logger root = Logger.getLogger("");
        root.setLevel(Level.WARNING);
        try {
            String logFileName = getLogFileName();
            ensureParentDirectory(logFileName);
            FileHandler fileHandler = new FileHandler(logFileName);
            root.addHandler(fileHandler);
        } catch (IOException e) {
            System.err.println(strings[10] + e.getLocalizedMessage());
        }
    }
    /**
     * Returns the name for the log file. {@link #getLogFileName()}
     * is called during {@link #h()} and adds a logging handler.
     * <p>
     * This implementation appends a file name to the {@link #getLogDirectory() log directory}.
     *
     * @return the name to which logging information will be emitted
     */
    protected String getLogFileName() {
        return getLogDirectory() + strings[7];
    }
    /**
     * Returns the fully qualified name of the log directory.
     * By default returns the absolute path of {@link #getDataDirectory()}.
     */
    protected String getLogDirectory() {
        return getDataDirectory().getAbsolutePath();
    }

    /**
     * Loads the application image from the resources and installs it
     * through {@link com.jgoodies.d.h.b}.
     */
    @Override
    protected void i() {
        Image applicationIcon = getAppResources().getImage(strings[8]);
        com.jgoodies.d.h.b.a(new com.jgoodies.d.h.a_2(applicationIcon, true));
    }


    /**
     * Adds a Java logging handler that publishes log records by
     * adding them to the log viewer list.
     */
    protected void addLogViewer() {
        Logger rootLogger = Logger.getLogger("");
        rootLogger.addHandler(new ErrorDialogHandler(getAppResources().getString(strings[9])));
    }


    /**
     * Initializes the help system.
     */
    @Override
    protected void j() {
        HelpViewer.setHelpSetUrl(getAppResources().getURL(strings[3]));
    }


    // Startup ********************************************************************************************

    /**
     * Adds the log viewer, creates the main frame, sets up the modules,
     * checks the startup and opens the main frame, reporting the progress
     * through {@link com.jgoodies.d.h.b}.
     */
    @Override
    protected void l() {
        addLogViewer();
        com.jgoodies.d.h.b.a(strings[6], 30);
        com.jgoodies.c.q mainFrame = createMainFrame();
        JOptionPane.setRootFrame(mainFrame);
        com.jgoodies.d.h.b.a(strings[4], 40);
        setupModules();
        checkStartup();
        mainFrame.a();
        com.jgoodies.d.h.b.a(strings[5], 90);
        mainFrame.d();
    }

    protected abstract com.jgoodies.c.q createMainFrame();
    protected abstract void setupModules();

    /**
     * Calls {@link #beforeStartup()}, then checks the user's license
     * and calls {@link #exit()} if the license is not confirmed.
     */
    protected void checkStartup() {
        beforeStartup();
        if (!LicenseManager.confirmLicense()) {
            exit();
        }
    }


    /**
     * May be overridden to process tasks that should happen before the
     * user license is checked and the GUI is started.
     * <p>
     * This implementation is empty.
     */
    protected void beforeStartup() {
        // default does nothing
    }

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
    };
    private static char[] encodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 120;
        }
        return c;
    }
    private static String decodeString(char[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            char c = data[i];
            int k;
            switch (i % 5) {
                case 0: k = 125; break;
                case 1: k = 55; break;
                case 2: k = 38; break;
                case 3: k = 48; break;
                default: k = 120;
            }
            data[i] = (char)(c ^ k);
        }
        return (new String(data)).intern();
    }
}
