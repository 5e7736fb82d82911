package com.jgoodies.application.core;

import java.awt.EventQueue;
import java.awt.event.WindowListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ActionMap;

import com.jgoodies.binding.beans.BaseController;

/**
 * A general superclass for applications and their lifecycle, with listeners that are asked
 * whether the application may exit and are notified when it exits.
 * 
 * @see AbstractUIFApplication
 */
public abstract class Application extends BaseController
{

    /**
     * Used only in the exit() method to log messages.
     */
    private static final Logger logger = Logger.getLogger(Application.class.getName());

    /**
     * This service's list of listeners.
     */
    private final List<ApplicationListener> listeners = new CopyOnWriteArrayList<ApplicationListener>();

    /**
     * A cached WindowListener.
     */
    private WindowListener windowListener;

    // /////////////////////////////////////////////////////////////////////
    // //// Utility Methods
    // /////////////////////////////////////////////////////////////////////

    /**
     * Finds an action in the action map of the given target.
     * 
     * @param target
     *            the target of the action, used to create the action map when necessary
     * @param key
     *            the action key
     * @return the action
     * @throws IllegalArgumentException
     *             if the action is not found
     * @see Application#getActionMap(Object)
     */
    public static Action getAction(Object target, String key)
    {
        Action action = getActionMap(target).get(key);
        if (action == null) {
            throw new IllegalArgumentException(resourceKeys[3] + key);
        }
        return action;
    }

    /**
     * Delegates to ApplicationContext.getActionMap.
     */
    public static ActionMap getActionMap(Object actionsObject)
    {
        return ApplicationContext.getInstance().getActionMap(actionsObject);
    }

    /**
     * Delegates to ApplicationContext.getResourceMap.
     */
    public static ResourceLocator getResourceMap(Class<?> cls)
    {
        return ApplicationContext.getInstance().getResourceMap(cls);
    }

    /**
     * Launches the application on the event dispatch thread.
     * 
     * @see #startup
     */
    public static synchronized void launch(final Class<? extends Application> applicationClass, final String... args)
    {
        Runnable doCreateAndShowGUI = new ApplicationStarter(applicationClass, args);
        if (EventQueue.isDispatchThread()) {
            doCreateAndShowGUI.run();
            if (Application.stopFlag == 0) {
                return;
            }
        }
        EventQueue.invokeLater(doCreateAndShowGUI);
    }

    /**
     * Protected no-arg constructor.
     */
    protected Application()
    {
    }

    /**
     * Performs the root-level initialization of the application.
     */
    protected abstract void startup(String[] args);

    /**
     * Called when the application is about to exit, after the listeners have been notified.
     * 
     * @see ApplicationListener
     */
    protected void shutdown()
    {
    }

    /**
     * Requests to exit the application without an initiating event.
     * 
     * @see #exit(EventObject)
     */
    public final void requestExit()
    {
        exit(null);
    }

    /**
     * Close the application, asking the {@link ApplicationListener}s whether it is ok to close and notifying the
     * listeners when the application ends.
     * 
     * @param event
     *            the initiating event, or <code>null</code>
     * @see #isExitAllowed
     */
    public void exit(EventObject event)
    {
        if (!isExitAllowed(event)) {
            return;
        }
        try {
            notifyExiting();
        } catch (Exception e) {
            logger.log(Level.WARNING, resourceKeys[1]);
            /* non-fatal */
        }
        try {
            shutdown();
        } catch (Exception e) {
            logger.log(Level.SEVERE, resourceKeys[0]);
            return;
        } finally {
            terminate();
        }
        
    }

    /**
     * Terminates the application.
     */
    protected void terminate()
    {
        System.exit(0);
    }

    /**
     * Asks each {@link ApplicationListener} whether the application may exit.
     * 
     * @param event
     *            the initiating event, or <code>null</code>
     * @return true if every listener allows the exit
     */
    public final boolean isExitAllowed(EventObject event)
    {
        int stop = stopFlag;
        for (ApplicationListener listener : listeners) {
            if (!listener.applicationExitAllowed(event)) {
                return false;
            }
            if (stop != 0)
                break;
        }
        return true;
    }

    /**
     * Adds an application lifecycle listener.
     * 
     * @param listener
     *            the <code>ApplicationListener</code> to be added
     */
    public final void addApplicationListener(ApplicationListener listener)
    {
        if (listener == null) {
            throw new IllegalArgumentException(resourceKeys[2]);
        }
        listeners.add(listener);
    }

    /**
     * Notifies all listeners that the application is exiting.
     */
    protected final void notifyExiting()
    {
        int stop = stopFlag;
        for (ApplicationListener listener : listeners) {
            listener.applicationExiting();
            if (stop != 0)
                break;
        }
    }

    /**
     * Returns a WindowListener that watches for WINDOW_CLOSING events and calls {@link #exit(java.util.EventObject)}.
     * 
     * @return a WindowListener for terminating the application.
     */
    public final WindowListener getWindowListener()
    {
        if (windowListener == null) {
            windowListener = new ExitWindowListener();
        }
        return windowListener;
    }

    /**
     * Returns the application's logger.
     * 
     * @return this application's logger
     */
    static Logger getLogger()
    {
        return logger;
    }

    private static final String[] resourceKeys = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
    
    
    /**
     * Converts an encoded string to characters for decoding.
     */
    private static char[] toXorChars(String original ) {
        char[] result = original.toCharArray();
        if (result.length!= 1) {
            return result;
        } else {
            result[0] = (char) (result[0] ^ 87);
            return result;
        }            
    }

    /**
     * Decodes the characters with a repeating XOR key.
     */
    private static String xorDecode(char[] original) {
        int size = (original = original).length;
        for (int i= 0; size> i; i++) {
            original[i] = (char) (original[i] ^ (i % 5 == 0 ? 61 : (i % 5 == 1 ? 9 : (i % 5 == 2 ? 56 : (i % 5 == 3 ? 6 : 87)))));
        }
        return new String(original).intern();
    }
    
    public static int stopFlag = 0;
}
