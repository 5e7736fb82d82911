/*
 * Action map that binds methods of one target object to keys, each wrapped in a BoundAction and
 * configured from a resource map. addAction chooses that map, sets the enabled state from the spec
 * and applies resources through ActionResourceBinder. It then stores the action with the
 * superclass put, because this class's own put, remove and clear always throw
 * UnsupportedOperationException.
 */
package com.jgoodies.resource.action;

import java.lang.reflect.Method;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.ActionMap;

import com.jgoodies.core.runtime.FlowControl;

/**
 * An ActionMap whose Actions invoke methods on a target and are initialized
 * from resource maps. Its public mutators are unsupported.
 */
final class ResourceActionMap extends ActionMap {

	/**
	 * Package-visible so BoundAction can read it at invocation time.
	 */
	final Object target;
	private final ResourceMap resourceMap;
	private final ResourceMap parentMap;

	ResourceActionMap(Object target, ResourceMap parentMap) {
		this.target = target;
		// Used by addAction only while the shared counter is zero.
		this.resourceMap = Application.getResourceMap(target.getClass());
		this.parentMap = parentMap;
	}

	void addAction(Method method, String key, ActionSpec spec) {
		int counter = Application.flowCounter;
		Class clss = target.getClass();
		Class mtdClass = method.getDeclaringClass();
		ResourceMap map;
		// At counter 0, a parent map wins. Otherwise, methods declared by the target's own class
		// use the cached map at 0 and a freshly resolved map later, and inherited methods use
		// their declaring class's map.
		if ((parentMap != null) && (counter == 0)) {
			// Prefer the parent map if there is one.
			map = parentMap;
		} else if (mtdClass == clss) {
			// The method is declared by the target's own class.
			map = (counter == 0) ? resourceMap : Application.getResourceMap(mtdClass);
		} else {
			// The method is declared by a superclass of the target's class.
			map = Application.getResourceMap(mtdClass);
		}

		Action action = new BoundAction(this, method);
		action.setEnabled(spec.isEnabled());
		bindAction(action, key, map, parentMap, target, method);
		super.put(key, action);
		// With flow control inactive, the counter is never written back, so every call sees the
		// same value.
		if (FlowControl.active) {
			counter++;
			Application.flowCounter = counter;
		}
	}

	private static void bindAction(Action action, String key, ResourceMap map,
			ResourceMap parentMap, Object target, Method method) {
		try {
			ActionResourceBinder.configureAction(action, map, key);
		} catch (MissingResourceException e) {
			String msg = decryptString(toXorChars(""))
					+ key
					+ decryptString(toXorChars(""))
					+ method.getName()
					+ decryptString(toXorChars(""))
					+ target.getClass().getName()
					+ decryptString(toXorChars(""))
					+ method.getDeclaringClass().getName();
			if (parentMap != null) {
				msg += decryptString(toXorChars("")) + parentMap.getBaseName();
			}
			// The message lists the key, method, target class, declaring class and, if there is
			// one, the parent map's base name.
			throw new ResourceLoadException(msg, e);
		}
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException(
				decryptString(toXorChars("")));
	}

	@Override
	public void put(Object key, Action action) {
		throw new UnsupportedOperationException(
				decryptString(toXorChars("")));
	}

	@Override
	public void remove(Object key) {
		throw new UnsupportedOperationException(
				decryptString(toXorChars("")));
	}

	// Static Encryption Utility /////////////////////////////////////////

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x12;
		return chars;
	}

	private static String decryptString(char[] chars) {
		for (int i = 0, max = chars.length; i < max; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 37;
					break;
				default:
					key = 18;
					break;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}
}
