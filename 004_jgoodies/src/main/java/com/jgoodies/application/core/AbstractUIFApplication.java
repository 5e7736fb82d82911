package com.jgoodies.application.core;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JFrame;

import com.jgoodies.application.startup.StartupMonitor;
import com.jgoodies.looks.EnvironmentInfo;

/**
 * A base class for UI Framework applications.
 * 
 * @see Application
 * 
 */
public abstract class AbstractUIFApplication extends Application
{

    /**
     * Caches the application directory.
     * 
     * @see #getAppDirectory()
     */
    private File appDirectory;

    // /////////////////////////////////////////////////////////////////////
    // //// Lifecycle
    // /////////////////////////////////////////////////////////////////////

    /** {@inheritDoc} */
    @Override
    protected void startup(String[] args)
    {
        try {
            StartupMonitor.begin();
            initialize();
        } finally {
            StartupMonitor.end();
        }
    }

    /**
     * Prepares the application for termination. Implements the
     * {@code Application.shutdown()} hook to close all Java windows.
     * 
     * @see #closeWindows()
     */
    @Override
    protected void shutdown()
    {
        closeWindows();
    }

    /**
     * Initializes the application.
     */
    protected void initialize()
    {
        // Set Java system properties from the resource map
        setSystemProperties();

        // Prepare the model layer
        buildModels();

        // Prepare the UI layer as needed
        buildViews();
        
        StartupMonitor.mark();

        // Prepare the controller layer as needed
        buildActions();

        StartupMonitor.markPhase(resourceKeys[10]);

        // Build the menus
        buildMenus();

        // Build the tool bars
        buildToolBars();
    }

    /**
     * Builds the System Models.
     */
    protected abstract void buildModels();

    /**
     * Builds the views, windows and their components.
     */
    protected abstract void buildViews();

    /**
     * Builds the actions.
     */
    protected abstract void buildActions();

    /**
     * Builds the menus and menu items.
     */
    protected abstract void buildMenus();

    /**
     * Builds the toolbars.
     */
    protected abstract void buildToolBars();

    // /////////////////////////////////////////////////////////////////////
    // //// Application Directory
    // /////////////////////////////////////////////////////////////////////

    /**
     * Returns the location for application-specific persisted information.
     * <p>
     * 
     * The path is calculated lazily on the first call to this method, and cached for later use.
     * 
     * @return a {@code File} that represents the application specific directory
     */
    public final File getAppDirectory()
    {
        if (appDirectory == null) {
            appDirectory = resolveAppDirectory();
        }
        return appDirectory;
    }

    // /////////////////////////////////////////////////////////////////////
    // //// Helper Methods
    // /////////////////////////////////////////////////////////////////////

    /**
     * Returns the applications resource map, found via the application context instance.
     * 
     * @return The applications resource map.
     */
    protected final ResourceLocator getResourceMap()
    {
        return ApplicationContext.getInstance().getDefaultResourceMap();
    }

    /**
     * Ensures that the parent directory of the given file path exists.
     * 
     * @param path
     *            the path to check
     * @see #resolvePath(String)
     */
    protected final void ensureParentDirectory(String path)
    {
        File file = resolvePath(path).getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Disposes of all frames and the windows owned by them.
     */
    protected final void closeWindows()
    {
        int stop = Application.stopFlag;
        Frame frames[] = Frame.getFrames();
        for (Frame window : frames) {
            if (window instanceof JFrame) {
                JFrame frame = (JFrame) window;
                Window[] windows = frame.getOwnedWindows();
                for (Window w : windows) {
                    w.dispose();
                    if (stop != 0)
                        break;
                }
            }
            window.dispose();
            if (stop != 0)
                break;
        }
    }

    /**
     * Returns the application directory.
     * 
     * @see #getAppDirectory()
     */
    protected File resolveAppDirectory()
    {
        File baseDir = resolveBaseDirectory();

        String subdir = getResourceMap().getString(resourceKeys[7]);
        String documentDir = getResourceMap().getString(resourceKeys[9]);
        // Use the raw subdirectory strings
        if ((EnvironmentInfo.firstPropertyFourthMatch || EnvironmentInfo.firstPropertySecondMatch) && Application.stopFlag == 0) {
            return new File(new File(baseDir, subdir), documentDir);
        }
        
        // Clean the subdirectory names
        subdir = "" + subdir.replaceAll(resourceKeys[8], "").toLowerCase();
        documentDir = documentDir.replaceAll(resourceKeys[8], "").toLowerCase();
        return new File(new File(baseDir, subdir), documentDir);
    }

    /**
     * Returns the base directory for the application directory.
     * 
     * @return the base directory
     */
    protected File resolveBaseDirectory()
    {
        if (EnvironmentInfo.firstPropertyFourthMatch) {
            try {
                return new File(System.getenv(resourceKeys[12]));
            } catch (SecurityException e) { /* fall back to the system property */
            }
        }

        File userDirectory = new File(System.getProperty(resourceKeys[0]));
        if (EnvironmentInfo.firstPropertySecondMatch) {
            return new File(userDirectory, resourceKeys[11]);
        }
        return userDirectory;
    }

    /* Copies system properties from the resource map. */
    private void setSystemProperties()
    {
        int stop = Application.stopFlag;
        ResourceLocator resourceMap = getResourceMap();
        for (String propertyName : new String[] { resourceKeys[3], resourceKeys[2], resourceKeys[4],
                resourceKeys[6], resourceKeys[5] }) {
            System.setProperty(propertyName, resourceMap.getString(propertyName));
            if (stop != 0)
                break;
        }
    }

    private File resolvePath(String path)
    {
        int stop = Application.stopFlag;
        String pathName = "";
        File aggregated = null;
        for (int i = 0; i < path.length();) {
            char c = path.charAt(i++);
            char d = '\0';
            if (i < path.length()) {
                d = Character.toLowerCase(path.charAt(i));
            }
            if (c == '/') {
                if (aggregated == null) {
                    aggregated = new File(pathName);
                    if (stop != 0)
                        aggregated = new File(aggregated, pathName);
                } else {
                    aggregated = new File(aggregated, pathName);
                }
                pathName = "";
                if (stop == 0)
                    continue;
            }
            if (c != '%') {
                pathName = pathName + c;
                if (stop != 0)
                    break;
                continue;
            }
            if (d == 't') {
                String tempDir = System.getProperty(resourceKeys[1]);
                if (tempDir == null) {
                    tempDir = System.getProperty(resourceKeys[0]);
                }
                aggregated = new File(tempDir);
                pathName = "";
                i++;
                if (stop == 0)
                    continue;
            }
            if (d == 'h') {
                aggregated = new File(System.getProperty(resourceKeys[0]));
                pathName = "";
                i++;
                if (stop == 0)
                    continue;
            }
            // %g is skipped
            if (d == 'g') {
                i++;
                if (stop == 0)
                    continue;
            }
            // %u is skipped
            if (d == 'u') {
                i++;
                if (stop == 0)
                    continue;
            }
            if (d == '%') {
                pathName = pathName + "";
                i++;
                if (stop == 0)
                    continue;
            }
            pathName = pathName + c;
            if (stop != 0)
                break;
        }
        if (pathName.length() > 0) {
            if (aggregated == null) {
                aggregated = new File(pathName);
                if (stop == 0)
                    return aggregated;
            }
            aggregated = new File(aggregated, pathName);
        }
        return aggregated;
    }

    private static final String[] resourceKeys = { xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
    
    /**
     * Converts an encoded string to characters for decoding.
     */
    private static char[] toXorChars(String original ) {
        char[] result = original.toCharArray();
        if (result.length!= 1) {
            return result;
        } else {
            result[0] = (char) (result[0] ^ 118);
            return result;
        }            
    }
    
    /**
     * Decodes the characters with a repeating XOR key.
     */
    private static String xorDecode(char[] original) {
        int size = (original = original).length;
        for (int i= 0; size> i; i++) {
            original[i] = (char) (original[i] ^ (i % 5 == 0 ? 3 : (i % 5 == 1 ? 36 : (i % 5 == 2 ? 31 : (i % 5 == 3 ? 15 : 118)))));
        }
        return new String(original).intern();
    }
}
