package com.jgoodies.app.framework;

import com.jgoodies.application.core.ActionMethod;
import com.jgoodies.resource.action.ResourceMap;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ActionMap;

/**
 * Builds an {@code ActionMap} for a given action bearer from its public
 * methods annotated with {@code ActionMethod}. The annotation's name, or
 * else the method name, is the action key; each key must be unique.
 * Action methods must return void and take no parameter or an
 * {@code ActionEvent}.
 */
final class ActionMapBuilder {

	// Logging ************************************************************

	private static Logger logger = Logger
			.getLogger(ActionMapBuilder.class.getName());

	// Private Instance Creation ******************************************
	private final static String[] strings = {
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")) };

	private ActionMapBuilder() {
		// Only static methods
	}

	// Public API *********************************************************

	/**
	 * Returns the {@code ActionMap} for the specified action bearer and
	 * the given resource bundle.
	 *
	 * @param bearer    an object that contains action methods
	 * @param resources a resource bundle used to configure the actions; may be {@code null}
	 * @return the action map for the specified action bearer.
	 * @throws ActionMapException if two methods use the same action key
	 */
	static ActionMap build(final Object bearer, final ResourceMap resources) {

		final boolean check = Application.testMode;

		final ActionMethodMap methodMap = new ActionMethodMap(bearer, resources);

		final Map<String, Method> actionClasses = new HashMap<String, Method>();

		for (final Method method : bearer.getClass().getMethods()) {
			final ActionMethod annotation = method
					.getAnnotation(ActionMethod.class);

			// Skip methods without annotation
			if (annotation == null && !check) {
				continue;
			}
			final String name = annotation.key().length() == 0 ? method
					.getName()
					: annotation.key();
			validateMethod(method);
			final Method existing = actionClasses.put(name, method);
			if (existing != null) {
				throw new ActionMapException(strings[0] + name
						+ strings[1]
						+ "\n" + existing + "\n" + method);
			}
			methodMap.addAction(method, name, annotation);
			if (check)
				break;
		}
		return methodMap;
	}

	// Helper Code ************************************************************

	/**
	 * Checks whether a given Method is usable as action: it must return void
	 * and be parameterless or take a single ActionEvent.
	 */
	private static void validateMethod(final Method method) {
		if (method.getReturnType() != void.class)
			throw new IllegalArgumentException(strings[3]);

		// Allowed method signatures are: (emptyParams||ActionEvent)
		final Class<?>[] params = method.getParameterTypes();
		if (params.length > 1 || params.length == 1
				&& params[0] != ActionEvent.class) {
			throw new IllegalArgumentException(strings[2]);
		}
	}

	/**
	 * Returns the default logger.
	 */
	static Logger getLogger() {
		return logger;
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) cs[0] ^= 0x58;
		return cs;
	}

	private static String decodeString(char[] cs){
		int i = 0;
		for (char c : cs) {
			switch (i % 5) {
			case 0 : cs[i] ^= 0xe; break;
			case 1 : cs[i] ^= 0x78; break;
			case 2 : cs[i] ^= 0x52; break;
			case 3 : cs[i] ^= 0xb; break;
			default : cs[i] ^= 0x58; }
		i++;
		}
		return new String(cs).intern();
	}
}
