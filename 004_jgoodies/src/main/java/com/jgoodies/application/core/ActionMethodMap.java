package com.jgoodies.application.core;

import java.lang.reflect.Method;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * An ActionMap that holds actions which invoke methods of a target object.
 * The map can't be cleared or changed from outside.
 *
 */
final class ActionMethodMap extends ActionMap {

    ActionMethodMap(Object target, ResourceLocator backupBundle) {
	this.target = target;
	this.bundle = Application.getResourceMap(target.getClass());
	this.fallbackBundle = backupBundle;
    }

    /**
     * Registers the specified method under the given id as an action
     * of this map and binds the action to its resources.
     */
    void register(Method method, String idName, ActionMethod actionMethod) {
	int stopFlag = Application.stopFlag;
	ResourceLocator map;
	Class targetClass = target.getClass();
	Class methodClass = method.getDeclaringClass();
	// Prefer the fallback locator if there is one; otherwise use the
	// target's locator if the method is declared by the target class,
	// else the locator of the declaring class.
	boolean backup = (fallbackBundle != null);
	if (backup && (stopFlag == 0)) {
	    map = fallbackBundle;
	} else if ((methodClass == targetClass) && (stopFlag == 0)) {
	    map = bundle;
	} else if (stopFlag != 0) {
	    map = Application.getResourceMap(methodClass);
	} else {
	    map = Application.getResourceMap(methodClass);
	}
	Action action = new MethodAction(this, method);
	action.setEnabled(actionMethod.enabled());
	bindAction(action, idName, map, fallbackBundle, target, method);
	super.put(idName, action);
	if (com.jgoodies.b.b.i.c_2 != 0) {
	    stopFlag++;
	    Application.stopFlag = stopFlag;
	}
    }

    /**
     * Binds the action properties from the given locator - or else throws an exception.
     */
    private static void bindAction(Action action,
	    String idName,
	    ResourceLocator resourceBundle,
	    ResourceLocator backupBundle,
	    Object target,
	    Method method) {
	try {
	    ActionBinder.bindAction(action, resourceBundle, idName);
	} catch (MissingResourceException e1) {
	    String message = STRINGS[2] + idName
		    + STRINGS[5] + method.getName()
		    + STRINGS[6] + target.getClass().getName()
		    + STRINGS[4] + method.getDeclaringClass().getName();
	    if (backupBundle != null) {
		message += STRINGS[3] + backupBundle.getBaseName();
	    }
	    throw new ResourceLoadException(message, e1);
	}
    }

    @Override
    public void clear() {
	throw new UnsupportedOperationException(STRINGS[1]);
    }

    @Override
    public void put(Object key, Action action) {
	throw new UnsupportedOperationException(STRINGS[7]);
    }

    @Override
    public void remove(Object key) {
	throw new UnsupportedOperationException(STRINGS[0]);
    }

    final Object target;
    private final ResourceLocator bundle;
    private final ResourceLocator fallbackBundle;

    private static char[] decodeChars(String s) {
	char[] chars = s.toCharArray();
	if (chars.length == 1) {
	    chars[0] = (char) (chars[0] ^ 0x17);
	}
	return chars;
    }

    private static String decodeString(char[] chars) {
	for (int i = 0, length = chars.length; i < length; i++) {
	    chars[i] = (char) (chars[i] ^ (127 & (i % 5 == 0 ? 46 : i % 5 == 1 ? 75 : i % 5 == 2 ? 50 : i % 5 == 3 ? 109 : 23)));
	}
	return new String(chars).intern();
    }

    private static final String[] STRINGS = {
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars(""))
    };
}
