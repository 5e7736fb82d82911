package com.jgoodies.resource.action;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;

import com.jgoodies.application.core.ApplicationListener;
import com.jgoodies.common.bean.Bean;

public abstract class Application extends Bean {

    private static final Logger logger = 
            Logger.getLogger(Application.class.getName());
	
    // Listeners registered with the app model
    private final List<ApplicationListener> listeners =
        new CopyOnWriteArrayList<ApplicationListener>();

    private WindowListener windowListener;

    // Read and counted by the action maps
    public static int flowCounter;

    // Must be initialized before the strings are decoded
    private static final char[] keys = { '&', 'a', 'B', 'O', '\n' };

    private static final String[] strings = {
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars(""))
    };	

    protected Application() {
        // Intentionally left blank
    }

    //************************** Resource Management ***************************

    public static ActionMap getActionMap(Object actionsObject) {
        return ApplicationContext.getInstance().getActionMap(actionsObject);
    }

    public static ResourceMap getResourceMap(Class<?> startupSuperclass) {
        return ApplicationContext.getInstance().getResourceMap(startupSuperclass);
    }

    public static ResourceMap a(Class<?> cls) {
        return getResourceMap(cls);
    }

    public static ActionMap a(Object actionsObject) {
        return getActionMap(actionsObject);
    }

    public static void a(Class<? extends Application> applicationClass, String... args) {
        launch(applicationClass, args);
    }


    //************************** Life Cycle ************************************

    /**
     * Runs an {@code ApplicationLauncher} for the given application class
     * and arguments: directly if called on the event dispatch thread,
     * otherwise later on the event dispatch thread.
     *
     * @param applicationClass the application class
     * @param args the {@code String[]} passed to main
     */
    public static synchronized void launch(
            Class<? extends Application> applicationClass, String... args) {

        Runnable appLauncher = new ApplicationLauncher(applicationClass, args);
        if (EventQueue.isDispatchThread()) {
            appLauncher.run();
        } else {
            EventQueue.invokeLater(appLauncher);
        }
    }

    /**
     * Implement this method to perform the {@code Application}'s startup
     * tasks.
     */
    protected abstract void start(String[] args);

    /**
     * Called by {@link #execute(EventObject)} after the listeners have
     * been notified. Does nothing by default.
     */    
    protected void run() {
    	// Intentionally left blank
    }

    /**
     * Calls {@link #execute(EventObject)} with a {@code null EventObject}.
     */
    public final void launchDefault() {
        execute(null);
    }

    /**
     * Returns at once if a registered listener rejects the event.
     * Otherwise notifies each listener via
     * {@link ApplicationListener#applicationExiting()}, calls {@link #run()}
     * and finally {@link #exit()}.
     *
     * @param eventObject the EventObject that triggered the call, may be {@code null}
     */
    public void execute(EventObject eventObject) {
    	if(!isLaunchAllowed(eventObject))
    		return;
        try {
            notifyStarting();
        } catch (Exception e) {
            logger.log(Level.WARNING, strings[2]);
        }
        try {
            run();
        } catch (Exception e) {
            logger.log(Level.SEVERE, strings[1]);
        } finally {
        	exit();
        }
        
    }
    
    /** Exits the application with status 0. */
    protected void exit() {
        System.exit(0);
    }

    /**
     * Checks that none of the registered listeners of type
     * {@link ApplicationListener} rejects the given event.
     *
     * @param eventObject the EventObject that triggered the call, may be {@code null}
     * @return true if no listener rejects the event
     */
    public final boolean isLaunchAllowed(EventObject eventObject) {

        for (ApplicationListener listener : listeners) {
            if (!listener.applicationExitAllowed(eventObject)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Registers the given {@code ApplicationListener}.
     *
     * @param listener  the listener to register
     * @throws IllegalArgumentException if the listener is {@code null}
     */
    public final void addListener(ApplicationListener listener) {
        if (listener == null) {
        	throw new IllegalArgumentException(strings[0]);
        }
        listeners.add(listener);
    }

    /**
     * Notifies all registered {@link ApplicationListener}s.
     */
    protected final void notifyStarting() {
    	
        for (ApplicationListener listener : listeners) {
            listener.applicationExiting();
        }
    }
    
    // Lazily creates the window listener
    public final WindowListener getWindowListener() {
		if(windowListener == null)
			windowListener = new ApplicationWindowListener();
		return windowListener;
    }
    
	private final class ApplicationWindowListener implements WindowListener {
		
		private Window phase;
		
		private ApplicationWindowListener() {
			// Intentionally left blank
		}

		public void windowOpened(WindowEvent eventObject) {
			phase = eventObject.getWindow();
		}
		
		public void windowClosing(WindowEvent eventObject) {
			if(isLaunchAllowed(eventObject)) {
				phase.dispose();
				Application.this.exit();
			}
		}
		
		// Blank implementation	
		public void windowActivated(WindowEvent arg0) {}

		public void windowClosed(WindowEvent arg0) {}

		public void windowDeactivated(WindowEvent arg0) {}

		public void windowDeiconified(WindowEvent arg0) {}

		public void windowIconified(WindowEvent arg0) {}

	}


    //************************** Logging ***************************************

    /*
     * Returns the logger of this class.
     */
    static Logger getLogger() {
    	return logger;
    }
    
	/* ******************************************************************************
	 * 						 Decoding strings behind the scenes
	 * ****************************************************************************** */
	private static char[] decodeChars(String s) {
		char[] temp = s.toCharArray();
		if(temp.length == 1) {
			temp[0] = (char) (temp[0] ^ '\n');
		}
		return temp;
	}
	
	private static String decodeString(char[] input) {
		for (int i = 0, length = input.length; i < length; i++) {
			input[i] = (char) (input[i] ^ keys[i % 5]);
		}
		return new String(input).intern();
	}

}
