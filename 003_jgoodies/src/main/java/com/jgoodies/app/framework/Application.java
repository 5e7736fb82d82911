package com.jgoodies.app.framework;

import com.jgoodies.resource.action.ResourceMap;
import java.awt.EventQueue;
import java.awt.event.WindowListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;

import com.jgoodies.application.core.ApplicationListener;
import com.jgoodies.core.base.BaseObject;

/**
 * The application's entry point, and a central place to coordinate processing
 * the lifecycle. An application is launched on the event dispatch thread.
 * On exit, the registered {@code ApplicationListener}s are asked whether the
 * application may exit and are notified before it runs and terminates.
 * <p>
 * Threading:
 * <ul>
 *  <li>The application is launched in the event dispatch thread.</li>
 * </ul>
 */
public abstract class Application extends BaseObject {

	// Framework Logging **************************************************

	private static final Logger logger = Logger
			.getLogger(Application.class.getName());

	// Fields *************************************************************

	private final List<ApplicationListener> listeners = new CopyOnWriteArrayList<ApplicationListener>();

	/**
	 * The window listener that runs the exit lifecycle when a window is
	 * closing. Is lazily initialized in {@link #getWindowListener()}.
	 */
	private WindowListener windowListener;

	/**
	 * Flag checked throughout the framework that alters its control flow;
	 * defaults to false.
	 */
	public static boolean testMode = false;

	private static final String[] strings = { decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")) };

	// Instance Creation **************************************************

	/**
	 * Constructs an {@code Application}.
	 */
	protected Application() {
		super();
	}

	// Accessing ActionMaps ********************************************

	/**
	 * Returns the action map for the specified action bearer.
	 *
	 * @param actionBearer
	 *        an object that provides action methods
	 * @return the action map for the specified action bearer.
	 * @see ApplicationContext#getActionMap(Object)
	 */
	public static ActionMap getActionMap(final Object actionBearer) {
		return ApplicationContext.getInstance().getActionMap(actionBearer);
	}

	/**
	 * Returns the resource bundle for the specified class. If the class is
	 * {@code null}, the application's default resource bundle is returned.
	 *
	 * @param clazz
	 *        the class whose property values are loaded
	 * @return the resource bundle for the given class
	 * @see ApplicationContext#getResources(Class)
	 */
	public static ResourceMap getResources(final Class<?> clazz) {
		return ApplicationContext.getInstance().getResources(clazz);
	}

	// Starting...
	// **********************************************************************************

	/**
	 * Creates and launches an instance of the given application class.
	 * If called in the event dispatch thread, the launcher runs immediately;
	 * otherwise it is scheduled to run in the event dispatch thread.
	 *
	 * @param applicationClass the application class to launch
	 * @param args the arguments to launch with
	 */
	public static synchronized void start(
			final Class<? extends Application> applicationClass,
			final String... args) {

		final Runnable runnable;
		runnable = new ApplicationLauncher(applicationClass, args);
		if (EventQueue.isDispatchThread()) {
			runnable.run();
			if (!Application.testMode)
				return;
		}
		EventQueue.invokeLater(runnable);
	}

	/**
	 * Launches the application with the given arguments.
	 *
	 * @param args the launch arguments
	 */
	protected abstract void launch(final String[] args);

  // **********************************************************************************
  // RUNNING
  // **********************************************************************************

	/**
	 * Invoked by the exit lifecycle after the listeners have been notified.
	 * Does nothing; a hook to be overridden by subclasses.
	 *
	 * @see #runLifecycle(EventObject)
	 */
	protected void run() {
		// Does nothing
	}

	/**
	 * Runs the exit lifecycle without an event.
	 *
	 * @see #runLifecycle(EventObject)
	 */
	public final void execute() {
		runLifecycle(null);
	}

	/**
	 * Runs the exit lifecycle: if all application listeners agree, notifies
	 * them, invokes {@link #run()} and finally exits.
	 *
	 * @param event the event that triggered the lifecycle, may be {@code null}
	 */
	public void runLifecycle(final EventObject event) {
		if (!confirmClose(event))
			return;

		try {
			notifyStarting();
		} catch (final Exception e) {
			Application.logger.log(Level.WARNING, Application.strings[1]);
		}
		try {
			run();
		} catch (final Exception e) {
			Application.logger.log(Level.SEVERE, Application.strings[0]);
			return;
		} finally {
			exit();
		}
	}

	/**
	 * Terminates the Java virtual machine.
	 */
	protected void exit() {
		System.exit(0);
	}

	/**
	 * Asks all registered application listeners whether the application
	 * may exit.
	 *
	 * @param event the event that triggered the exit, may be {@code null}
	 * @return true if each listener agrees, false if any listener objects
	 * @see #addListener(ApplicationListener)
	 */
	public final boolean confirmClose(final EventObject event) {
		for (final ApplicationListener listener : listeners) {
			if (!listener.applicationExitAllowed(event)) {
				// The first listener that objects causes this method to
				// return false immediately; other listeners don't get asked.
				return false;
			}
			if (Application.testMode)
				break;
		}
		return true;
	}

	// HOOK Methods *******************************************************

	/**
	 * Adds the specified object to the list of {@code ApplicationListener}s.
	 *
	 * @throws IllegalArgumentException if the specified listener is null
	 */
	public final void addListener(final ApplicationListener object) {
		if (object == null) {
			throw new IllegalArgumentException(Application.strings[2]);
		}
		listeners.add(object);
	}

	/**
	 * Notifies all registered application listeners that the application
	 * is about to exit.
	 */
	protected final void notifyStarting() {
		for (final ApplicationListener listener : listeners) {
			listener.applicationExiting();
			if (Application.testMode)
				break;
		}
	}

	/**
	 * Returns the window listener that runs the exit lifecycle when a window
	 * is closing.
	 *
	 * @return the default WindowListener for the application
	 */
	public final WindowListener getWindowListener() {
		if (windowListener == null) {
			windowListener = new WindowCloseListener(null);
		}
		return windowListener;
	}

	// Helper Methods *****************************************************

	/**
	 * Returns the logger.
	 */
	static Logger getLogger() {
		return Application.logger;
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 0x1b;
		return cs;
	}

	private static String decodeString(char[] cs) {
		int i = 0;
		for (char c : cs) {
			switch (i % 5) {
			case 0:
				cs[i] ^= 0x53;
				break;
			case 1:
				cs[i] ^= 0x4e;
				break;
			case 2:
				cs[i] ^= 0x73;
				break;
			case 3:
				cs[i] ^= 0x78;
				break;
			default:
				cs[i] ^= 0x1b;
			}
			i++;
		}
		return new String(cs).intern();
	}
}
