package com.jgoodies.app.framework;

import com.jgoodies.resource.action.ResourceMap;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;

import com.jgoodies.core.base.BaseObject;

/**
 * The ApplicationContext has the following tasks:
 * <ol>
 *  <li>It provides access to the application instance that was created
 *  during launch.</li>
 *  <li>It manages the application's resource bundles and ensures proper
 *  chaining of these resources.</li>
 *  <li>It creates action maps for action bearers.</li>
 *  <li>It provides default storage for the application's preferences.</li>
 * </ol>
 * This implementation caches all resource bundles that it creates and all
 * action maps that it builds.
 *
 * @see ResourceBundleWrapper
 */
public final class ApplicationContext extends BaseObject {

	// Logging ************************************************************

	private static Logger logger = Logger.getLogger(ApplicationContext.class.getName());

	/**
	 * Caches the resources per class.
	 */
	private final Map<Class<?>, ResourceMap> classResources = Collections
			.synchronizedMap(new WeakHashMap<Class<?>, ResourceMap>());

	/**
	 * Caches the resources per package.
	 */
	private final Map<Package, ResourceMap> packageResources = Collections
			.synchronizedMap(new WeakHashMap<Package, ResourceMap>());

	/**
	 * The lazily created default resources.
	 */
	private ResourceMap defaultResources;

	/**
	 * Caches the action maps per action bearer.
	 */
	private final Map<Object, ActionMap> actionMaps = Collections
			.synchronizedMap(new WeakHashMap<Object, ActionMap>());

	/**
	 * Maintains the default locale for which the action maps have
	 * been built.
	 */
	private Locale locale;

	/**
	 * The class of the application instance.
	 */
	private Class<? extends Application> applicationClass;

	/**
	 * The application instance; can be set only once.
	 */
	private Application application;

	private static final String[] strings = {
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")) };

	// Instance Creation **************************************************

	private ApplicationContext() {
		// Use getInstance()
	}

	// Global Context
	// ************************************************************************************************

	/**
	 * Returns the shared instance of the ApplicationContext; creates it
	 * on first access.
	 *
	 * @return the ApplicationContext
	 */
	public synchronized static ApplicationContext getInstance() {
		if (instance == null) {
			instance = new ApplicationContext();
		}
		return instance;
	}

	// Singleton Instance *************************************************

	private static ApplicationContext instance;

	// Application
	// **************************************************

	/**
	 * Returns the application class of this application.
	 *
	 * @return the application class
	 */
	public Class<? extends Application> getApplicationClass() {
		return applicationClass;
	}

	/**
	 * Sets the given application class.
	 *
	 * @param applicationClass
	 *        the application class to be set
	 */
	private void setApplicationClass(
			final Class<? extends Application> applicationClass) {
		this.applicationClass = applicationClass;
	}

	/**
	 * Returns the application instance.
	 *
	 * @return the application instance
	 */
	public Application getApplication() {
		return application;
	}

	/**
	 * Sets the application instance and resets the cached resources.
	 *
	 * @param application
	 *        the application instance to be set
	 * @throws IllegalArgumentException
	 *         if the given application instance is null
	 * @throws IllegalStateException if the application is already set
	 */
	synchronized void setApplication(final Application application) {
		if (application == null) {
			throw new IllegalArgumentException(strings[2]);
		}
		if (getApplication() != null) {
			throw new IllegalStateException(strings[3]);
		}
		this.application = application;

		// Prepare resource mapping.

		this.defaultResources = null;
		this.classResources.clear();
		this.packageResources.clear();

		setApplicationClass(application.getClass());
	}

	// Default and class-specific Resource Bundles
	// ************************************************************

	/**
	 * Returns the default resources; creates them on first access.
	 *
	 * @return the default resources
	 */
	public ResourceMap getDefaultResources() {
		if (defaultResources == null) {
			defaultResources = createDefaultResources();
		}
		return defaultResources;
	}

	/**
	 * Locates class resources starting at the given class and ending up at the
	 * default resources. If the given class is null, the result is the same as
	 * {@link #getDefaultResources()}.
	 *
	 * @param clazz
	 *        the class whose resources are to be located
	 * @return the resources for the class at hand
	 */
	public ResourceMap getResources(final Class<?> clazz) {
		if (clazz == null) {
			return getDefaultResources();
		}
		ResourceMap wrapper = classResources.get(clazz);
		if (wrapper != null) {
			logger.fine(strings[1] + clazz);
		} else {
			final ResourceMap packageResources = getPackageResources(
					clazz.getPackage(), clazz);
			wrapper = new ResourceMap(packageResources, clazz);
			classResources.put(clazz, wrapper);
		}
		return wrapper;
	}

	/**
	 * Locates package resources for the given package, chained to the
	 * default resources.
	 *
	 * @param pakkage
	 *        the package whose resources are to be located
	 * @param clazz
	 *        the class whose class loader and package are used
	 * @return the resources for the package at hand
	 */
	private ResourceMap getPackageResources(final Package pakkage,
			final Class<?> clazz) {
		ResourceMap resources = packageResources.get(pakkage);
		if (resources != null) {
			logger.fine(strings[0] + pakkage);
		} else {
			resources = new ResourceMap(getDefaultResources(), clazz
					.getClassLoader(), getPackageBundleName(clazz));
			packageResources.put(pakkage, resources);
		}
		return resources;
	}

	/**
	 * Creates and returns the default resources which will be returned by
	 * {@link #getDefaultResources()}. If an application class has been
	 * registered, the resources are chained along its class hierarchy up to
	 * {@code Application}; otherwise they are created for {@code Application}.
	 *
	 * @return the default resources
	 * @see ResourceBundleWrapper
	 */
	protected ResourceMap createDefaultResources() {
		return getApplicationClass() == null ? new ResourceMap(Application.class)
				: createResources(getApplicationClass());
	}

	/**
	 * Creates resources for the given class, chained to the resources of its
	 * superclasses up to {@code Application}.
	 *
	 * @param c
	 *        the class to generate resources for
	 * @return the resources for the class
	 * @see ResourceBundleWrapper
	 */
	private ResourceMap createResources(final Class<?> c) {
		if (c == Application.class) {
			return new ResourceMap(c);
		} else {
			return new ResourceMap(createResources(c.getSuperclass()),
					c);
		}
	}

	// Resource Path Prefixes **************************************************

	private static String getPackageBundleName(final Class<?> clazz) {
		return clazz.getPackage().getName() + strings[4];
	}

	// ActionMaps ********************************************************

	/**
	 * Returns the {@code ActionMap} for the specified object.
	 *
	 * @param bean
	 *        an object that provides action methods
	 * @return the action map for the specified object.
	 * @throws NullPointerException
	 *         if the argument is null
	 * @see ActionMapBuilder
	 * @see #getActionMap(Object, ResourceBundleWrapper)
	 */
	public ActionMap getActionMap(final Object bean) {
		return getActionMap(bean, null);
	}

	/**
	 * Returns the {@code ActionMap} for the specified object. Action maps are
	 * cached per object until the default locale changes.
	 *
	 * @param bean
	 *        an object that provides action methods
	 * @param resources
	 *        a resource bundle used to lookup the actions' configuration
	 *        data; may be {@code null}
	 * @return the action map for the specified object.
	 * @throws NullPointerException
	 *         if the bean is null
	 * @see ActionMapBuilder
	 * @see #getActionMap(Object)
	 */
	public ActionMap getActionMap(final Object bean,
			final ResourceMap resources) {
		if (bean == null) {
			throw new NullPointerException(strings[5]);
		}
		refreshLocale();
		ActionMap map = actionMaps.get(bean);
		if (map != null) {
			logger.fine(strings[6] + bean);
		} else {
			map = ActionMapBuilder.build(bean, resources);
			actionMaps.put(bean, map);
		}
		return map;
	}

	/**
	 * Clears the cached action maps if the default locale has changed
	 * in the meantime.
	 */
	private synchronized void refreshLocale() {
		if (locale != Locale.getDefault()) {
			actionMaps.clear();
			locale = Locale.getDefault();
		}
	}

	// Preferences ************************************************************

	/**
	 * Returns the user preferences node at the preferences path.
	 *
	 * @return the preferences for this application
	 * @see #getPreferencesPath()
	 */
	public Preferences getPreferences() {
		return Preferences.userRoot().node(getPreferencesPath());
	}

	/**
	 * Computes the application's preferences path, which defaults to the
	 * resource path of the application's class.
	 *
	 * @return the application class's resource path
	 */
	protected String getPreferencesPath() {
		return toResourcePath(getApplicationClass());
	}

	/**
	 * Returns the path for the given class: its name with '/' instead of '.'.
	 *
	 * @param clazz
	 *        the class whose resource path is to be computed
	 * @return the given class's resource path
	 * @throws IllegalArgumentException if the class is an array class
	 */
	private static String toResourcePath(final Class<?> clazz) {
		if (clazz.isArray()) {
			throw new IllegalArgumentException(strings[7]);
		}
		return "" + clazz.getName().replace('.', '/');
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 0x9;
		return cs;
	}

	private static String decodeString(char[] cs) {
		int i = 0;
		for (char c : cs) {
			switch (i % 5) {
			case 0:
				cs[i] ^= 0x6c;
				break;
			case 1:
				cs[i] ^= 0x1e;
				break;
			case 2:
				cs[i] ^= 0x2a;
				break;
			case 3:
				cs[i] ^= 0x4;
				break;
			default:
				cs[i] ^= 0x9;
			}
			i++;
		}
		return new String(cs).intern();
	}
}
