package com.jgoodies.app.framework;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;

import com.jgoodies.application.core.ActionMethod;
import com.jgoodies.resource.action.ResourceMap;

/**
 * An ActionMap that holds one action per action method of a bearer.
 * Each action invokes its method on the bearer and is configured
 * from the resources of the method's class, or from the given resources
 * if these are not {@code null}.
 *
 * @see ActionMapBuilder
 */
final class ActionMethodMap extends ActionMap {

	private final Object bearer;
	private final ResourceMap resources;

	ActionMethodMap(final Object bearer, final ResourceMap resources) {
		this.bearer = bearer;
		this.resources = resources;
	}

	/**
	 * Creates an action that invokes the given method on the bearer,
	 * configures it and puts it under the given name.
	 */
	void addAction(final Method method, final String name, final ActionMethod annotation) {
		final Action action = new MethodAction(bearer, method);
		action.setEnabled(annotation.enabled());
		// Without a resource map each action uses its method's declaring class, so inherited
		// methods read their superclass's resources.
		ResourceActions.configure(action, resources != null
				? resources
				: Application.getResources(method.getDeclaringClass()), name);
		// ActionMap.put replaces any action already stored under this name.
		put(name, action);
	}

	/**
	 * Invokes an action method with the ActionEvent if the method takes one.
	 */
	private static final class MethodAction extends AbstractAction {

		private final Object bearer;
		private final Method method;

		MethodAction(final Object bearer, final Method method) {
			this.bearer = bearer;
			this.method = method;
		}

		public void actionPerformed(final ActionEvent e) {
			try {
				// A method with parameters gets the event as its only argument; other parameter
				// lists make invoke throw IllegalArgumentException.
				if (method.getParameterTypes().length == 0) {
					method.invoke(bearer);
				} else {
					method.invoke(bearer, e);
				}
			} catch (final IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			} catch (final InvocationTargetException ex) {
				// Rethrows the method's own runtime exception or error unwrapped; a checked one is
				// wrapped in IllegalStateException.
				final Throwable cause = ex.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new IllegalStateException(cause);
			}
		}
	}
}
