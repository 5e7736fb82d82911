package com.jgoodies.application.core;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;

import com.jgoodies.binding.beans.BaseController;

/**
 * Holds the single {@code Application} instance and caches its action maps and resource maps.
 */
public final class ApplicationContext extends BaseController
{
    private static Logger logger = Logger.getLogger(ApplicationContext.class.getName());

    private static ApplicationContext instance; // instance
    private final Map<Class<?>, ResourceLocator> classResourceMaps;
    private final Map<Package, ResourceLocator> packageResourceMaps;
    private ResourceLocator defaultResourceMap;
    private final Map<Object, ActionMap> actionMaps;
    private Locale locale;

    private Class<? extends Application> applicationClass;
    private Application application;

    private ApplicationContext()
    {
        classResourceMaps = Collections.synchronizedMap(new WeakHashMap<Class<?>, ResourceLocator>());
        packageResourceMaps = Collections.synchronizedMap(new WeakHashMap<Package, ResourceLocator>());
        actionMaps = Collections.synchronizedMap(new WeakHashMap<Object, ActionMap>());
    }

    /**
     * Returns the lazily created singleton instance.
     */
    public static synchronized ApplicationContext getInstance()
    {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }

    /**
     * Return the class of the {@code Application}. The default is null.
     */
    public Class<? extends Application> getApplicationClass()
    {
        return applicationClass;
    }

    private void setApplicationClass(Class<? extends Application> applicationClass)
    {
        this.applicationClass = applicationClass;
    }

    /**
     * Return the one and only {@code Application} instance.
     */
    public Application getApplication()
    {
        return application;
    }

    /**
     * Sets and records the application instance. It cannot be modified once set.
     */
    synchronized void setApplication(Application application)
    {

        if (application == null) {
            throw new IllegalArgumentException(resourceKeys[4]);
        }

        if (getApplication() != null) {

            throw new IllegalStateException(resourceKeys[5]);
        }

        this.application = application;
        defaultResourceMap = null;
        classResourceMaps.clear();
        packageResourceMaps.clear();
        setApplicationClass(application.getClass());
    }

    /**
     * Returns the root application {@code ResourceMap}, created lazily.
     * 
     * @return The result of createDefaultResourceMap
     */
    public ResourceLocator getDefaultResourceMap()
    {
        if (defaultResourceMap == null) {
            defaultResourceMap = createDefaultResourceMap();
        }
        return defaultResourceMap;
    }

    /**
     * Returns the {@code ResourceMap} for the specified class. Its parent is the resource map of the class' package,
     * whose parent is the default resource map.
     */
    public ResourceLocator getResourceMap(Class<?> cls)
    {
        if (cls == null) {
            return getDefaultResourceMap();
        }
        ResourceLocator resourceMap = classResourceMaps.get(cls);
        if (resourceMap != null) {
            logger.fine(resourceKeys[6] + cls);
            return resourceMap;
        }
        ResourceLocator parent = getPackageResourceMap(cls.getPackage(), cls);
        resourceMap = new ResourceLocator(parent, cls);
        classResourceMaps.put(cls, resourceMap);
        return resourceMap;
    }

    private ResourceLocator getPackageResourceMap(Package pkg, Class<?> cls)
    {
        ResourceLocator resourceMap = packageResourceMaps.get(pkg);
        if (resourceMap != null) {
            logger.fine(resourceKeys[7] + pkg);
            return resourceMap;
        }
        ResourceLocator parent = getDefaultResourceMap();
        resourceMap = new ResourceLocator(parent, cls.getClassLoader(), getBundleName(cls));
        packageResourceMaps.put(pkg, resourceMap);
        return resourceMap;
    }

    /**
     * Called to initialize {@code getDefaultResourceMap()}, which is the parent of all other resource maps.
     * 
     * @return the resource map chain for the application class, or a resource map for {@code Application}
     *         if no application class is set.
     * @see #getApplicationClass
     */
    protected ResourceLocator createDefaultResourceMap()
    {
        return (getApplicationClass() == null) ? new ResourceLocator(Application.class)
                : createResourceMap(getApplicationClass());
    }

    /*
     * Recursively creates a nested ResourceMap up to the Application class.
     */
    private ResourceLocator createResourceMap(Class<?> cls)
    {
        return (cls == Application.class) ? new ResourceLocator(cls) : new ResourceLocator(
                createResourceMap(cls.getSuperclass()), cls);
    }

    /*
     * The bundle name for the package of cls.
     */
    private static String getBundleName(Class<?> cls)
    {
        return cls.getPackage().getName() + resourceKeys[2];
    }

    /**
     * Returns the {@code ActionMap} for the given object without a resource map.
     * 
     * @param object
     *            the object we wish to configure as an action target
     * @throws NullPointerException
     *             if the parameter is null
     * @see #getActionMap(Object,ResourceMap)
     */
    public ActionMap getActionMap(Object object)
    {
        return getActionMap(object, null);
    }

    /**
     * Returns the cached {@code ActionMap} for the given object, creating it if necessary.
     * 
     * @param actionsObject
     *            the object we wish to configure as an action target
     * @throws NullPointerException
     *             if the parameter is null
     * @see #getActionMap(Object)
     */
    public ActionMap getActionMap(Object actionsObject, ResourceLocator resourceMap)
    {
        if (actionsObject == null) {
            throw new NullPointerException(resourceKeys[0]);
        }

        checkLocale();
        ActionMap actionMap = actionMaps.get(actionsObject);
        if (actionMap != null) {
            logger.fine(resourceKeys[1] + actionsObject);
            return actionMap;
        }

        actionMap = LoggerSource.buildActionMap(actionsObject, resourceMap);
        actionMaps.put(actionsObject, actionMap);

        return actionMap;
    }

    /**
     * If the default Locale.getDefault() has changed, flush the cached {@code ActionMap}s
     * and reset the Locale ivar.
     */
    private synchronized void checkLocale()
    {
        if (locale != Locale.getDefault()) {
            actionMaps.clear();
            locale = Locale.getDefault();
        }
    }

    /**
     * Returns the application's preferences; while no application is set, those of the
     * program launched through {@code com.jgoodies.resource.action.Application}.
     */
    public Preferences getPreferences()
    {
        if (getApplicationClass() == null) {
            return com.jgoodies.resource.action.ApplicationContext.getInstance().getPreferences();
        }
        return Preferences.userRoot().node(getPreferencesNodeName());
    }

    /**
     * Registers the listener with the application; while no application is set, with the
     * program launched through {@code com.jgoodies.resource.action.Application}.
     */
    public void addApplicationListener(ApplicationListener listener)
    {
        if (getApplication() == null) {
            com.jgoodies.resource.action.ApplicationContext.getInstance().getApplication().addListener(listener);
        } else {
            getApplication().addApplicationListener(listener);
        }
    }

    protected String getPreferencesNodeName()
    {
        return toPreferencesPath(getApplicationClass());
    }

    private static String toPreferencesPath(Class<?> cls)
    {
        if (cls.isArray()) {
            throw new IllegalArgumentException(resourceKeys[3]);
        }
        String packageName = cls.getName();
        return "" + packageName.replace('.', '/');
    }

    private static final String[] resourceKeys = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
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
            result[0] = (char) (result[0] ^ 10);
            return result;
        }            
    }

    /**
     * Decodes the characters with a repeating XOR key.
     */
    private static String xorDecode(char[] original) {
        int size = (original = original).length;
        for (int i= 0; size> i; i++) {
            original[i] = (char) (original[i] ^ (i % 5 == 0 ? 38 : (i % 5 == 1 ? 21 : (i % 5 == 2 ? 113 : (i % 5 == 3 ? 103 : 10)))));
        }
        return new String(original).intern();
    }
}
