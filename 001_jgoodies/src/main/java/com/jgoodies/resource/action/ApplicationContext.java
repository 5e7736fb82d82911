package com.jgoodies.resource.action;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;

import com.jgoodies.common.bean.Bean;

/**
 * Manages a set of {@link Application} related resources such as
 * {@link ActionMap}s and {@link ResourceMap}s.
 * 
 *
 * @see Application
 * @see ResourceMap
 * @see ActionMap
 */

public final class ApplicationContext extends Bean {
	
	
    /**
     * A map of all known {@code Class} specific {@code ResourceMap}s.
     */
    private final Map<Class<?>, ResourceMap> classResourceMaps;

    /**
     * A map of all known {@code Package} specific {@code ResourceMap}s.
     */
    private final Map<Package, ResourceMap> packageResourceMaps;

    /**
     * The {@code ResourceMap} for this application.
     * {@code applicationResourceMap}
     * is created lazily by {@code getApplicationResourceMap}.
     */
    private ResourceMap applicationResourceMap;

    /**
     * A map of {@code ActionMap}s created by {@code getActionMapFor},
     * weakly keyed by the actions objects that are passed to it.
     */
    private final Map<Object, ActionMap> actionMaps;
    
	private Locale locale;
    
    /**
     * The application's class.
     */
    private Class<? extends Application> applicationClass;

    /**
     * The {@code Application} that has been set.
     */
    private Application application;
    
    private static Logger logger = Logger.getLogger(ApplicationContext.class.getName());
    private static ApplicationContext instance;

    // Must be initialized before the strings are decoded
    private static final char[] keys = { 61, 20, 65, 33, 30 };

    private static final String[] strings = {
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars(""))
    };

    private ApplicationContext() {
        classResourceMaps = Collections
                .synchronizedMap(new WeakHashMap<Class<?>, ResourceMap>());
        packageResourceMaps = Collections
                .synchronizedMap(new WeakHashMap<Package, ResourceMap>());
        actionMaps = Collections
                .synchronizedMap(new WeakHashMap<Object, ActionMap>());
    }

    public static synchronized ApplicationContext getInstance() {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }


    // Application, Actions & Resources Management

    /**
     * The class of the {@code Application} that has been set,
     * or {@code null}.
     *
     * @see #getApplication
     */
    public Class<? extends Application> getApplicationClass() {
        return applicationClass;
    }

    private void setApplicationClass(Class<? extends Application> applicationClass) {
        this.applicationClass = applicationClass;
    }

    /**
     * The {@code Application} that has been set. Note that this method is
     * not synchronized.
     *
     * @return the application instance
     * @see #getApplicationClass
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Sets the application once and resets the cached
     * {@code ResourceMap}s.
     *
     * @param application the application to set
     */
    synchronized void setApplication(Application application) {
        if (application == null)
            throw new IllegalArgumentException(strings[3]);
        if (getApplication() != null) {
            String s = strings[2];
            throw new IllegalStateException(s);
        }
        else {
            this.application = application;
            this.applicationResourceMap = null;
            classResourceMaps.clear();
            packageResourceMaps.clear();
            setApplicationClass(application.getClass());
        }
    }

    /**
     * The root {@code ResourceMap} for the {@code Application} instance
     * as a whole, created lazily.
     *
     * @return the application's root ResourceMap
     */
    public ResourceMap getApplicationResourceMap() {
        if (applicationResourceMap == null) {
            applicationResourceMap = createApplicationResourceMap();
        }
        return applicationResourceMap;
    }

    /**
     * Returns the {@code ResourceMap} for the specified class, or the
     * application's root {@code ResourceMap} for {@code null}.
     * <p>
     * The {@code ResourceMap} for a class is a child of the
     * {@code ResourceMap} for its package.<p>
     *
     * The method creates the {@code ResourceMap}s as needed and holds
     * a weak reference.
     *
     * @param cls  the class to find resources for
     * @return the context's ResourceMap for cls
     * @see #getPackageResourceMap
     */
    public ResourceMap getResourceMap(Class<?> cls) {

        if (cls == null)
            return getApplicationResourceMap();

        ResourceMap resourceMap = classResourceMaps.get(cls);
        if (resourceMap != null) {
            logger.fine(strings[6] + cls);
            return resourceMap;
        }

        ResourceMap parent = getPackageResourceMap(cls.getPackage(), cls);
        resourceMap = new ResourceMap(parent, cls);
        classResourceMaps.put(cls, resourceMap);

        return resourceMap;
    }

    /**
     * The package specific {@code ResourceMap}.
     *
     * @param pkg  the desired package
     * @param cls  the class for which the package resource map is sought
     * @return the context's ResourceMap for pkg
     * @see #getResourceMap
     */
    private ResourceMap getPackageResourceMap(Package pkg, Class<?> cls) {

        ResourceMap resourceMap = packageResourceMaps.get(pkg);
        if (resourceMap != null) {
            logger.fine(strings[7] + pkg);
            return resourceMap;
        }

        String resourceMapName = getResourceBundleName(cls);
        ResourceMap parent = getApplicationResourceMap();
        resourceMap = new ResourceMap(parent, cls.getClassLoader(), 
        		resourceMapName);

        packageResourceMaps.put(pkg, resourceMap);
        return resourceMap;
    }

    /**
     * Creates the root {@code ResourceMap}: one for {@code Application}
     * if no application class is set, otherwise a chain with one
     * {@code ResourceMap} for each class from {@code Application}
     * down to the application class.
     */
    protected ResourceMap createApplicationResourceMap() {
        return (getApplicationClass() == null) 
        		? new ResourceMap(Application.class) 
        		: createResourceMap(getApplicationClass());
    }
    
    private ResourceMap createResourceMap(Class<?> applicationClass) {
        return (applicationClass == Application.class)
                ? new ResourceMap(applicationClass)
                : new ResourceMap(createResourceMap(applicationClass.getSuperclass()), applicationClass);
    }
    
    private static String getResourceBundleName(Class<?> cls) {
        return cls.getPackage().getName() + strings[0];
    }

    public ActionMap getActionMap(Object actionsObject) {
    	return getActionMapFor(actionsObject, null);
    }

    public ActionMap getActionMapFor(Object actionsObject, ResourceMap r) {
        if (actionsObject == null)
            throw new NullPointerException(strings[5]);
        updateLocale();
        ActionMap actionMap = actionMaps.get(actionsObject);
        if (actionMap != null) {
            logger.fine(strings[4] + actionsObject);
            return actionMap;
        }

        actionMap = Logging.buildActionMap(actionsObject, r);
        actionMaps.put(actionsObject, actionMap);

        return actionMap;
    }
    
	/**
	 * Clears the action maps and remembers the default locale if it has changed.
	 */
	private synchronized void updateLocale() {
		if (locale != Locale.getDefault()) {
			actionMaps.clear();
			locale = Locale.getDefault();
		}
	}    

	/**
	 * Returns the user preferences node named by
	 * {@link #getPreferencesNodeName}.
	 * <p>
	 * @return the user's Preferences for this Application subclass.
	 */
	public Preferences getPreferences() {
		return Preferences.userRoot().node(getPreferencesNodeName());
	}

	/**
	 * Name of the current-user node used by {@code getPreferences}.
	 * <p>
	 * Returns the {@code applicationClass}'s name as a path,
	 * with '/' instead of '.'.
	 * <p>
	 * @return name of the current-user node used by {@code getPreferences}.
	 * @throws IllegalArgumentException if the {@code applicationClass} is
	 *                                  an array class
	 * @see #getPreferences
	 */
	protected String getPreferencesNodeName() {
		return toResourcePath(getApplicationClass());
	}	
    
	private static String toResourcePath(Class<?> s) {
		if (s.isArray())
			throw new IllegalArgumentException(strings[1]);
		String canonicalName = s.getName();
		return "" + canonicalName.replace('.', '/');
	}


	/* ******************************************************************************
	 * 						 Decoding strings behind the scenes
	 * ****************************************************************************** */
	private static char[] decodeChars(String s) {
		char[] temp = s.toCharArray();
		if(temp.length == 1) {
			temp[0] = (char) (temp[0] ^ 0x1e);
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
