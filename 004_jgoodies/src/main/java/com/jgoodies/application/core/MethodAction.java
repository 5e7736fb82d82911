package com.jgoodies.application.core;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import javax.swing.AbstractAction;

/**
 * Provides an {@code Action} implementation that calls a given {@code Method},
 * passing it the {@code ActionEvent} if the method takes a parameter.
 *
 */
@SuppressWarnings("serial")
final class MethodAction extends AbstractAction {

    MethodAction(ActionMethodMap owner, Method method) {
	this.owner = owner;
	this.method = method;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
	if (!isEnabled()) {
	    throw new IllegalStateException(STRINGS[1]);
	}
	invokeMethod(owner.target, method, event);
    }

    /**
     * Invokes the given method on the specified object.
     * If the method takes parameters, {@code actionEvent} is passed to it.
     *
     * @param target   the object that the method will be invoked on
     * @param method   the method to invoke
     * @param actionEvent   the {@code ActionEvent} that caused this action to fire
     */
    private Object invokeMethod(Object target, Method method, ActionEvent actionEvent) {
	try {
	    Object[] params = (method.getParameterTypes().length == 0)
		    ? null
		    : new Object[] {actionEvent};
		    return method.invoke(target, params);
	} catch (IllegalArgumentException e1) {
	    LoggerSource.getLogger().log(Level.SEVERE, describeCall(target, method), e1);
	    throw new RuntimeException(describeCall(target, method), e1);
	} catch (IllegalAccessException e1) {
	    LoggerSource.getLogger().log(Level.SEVERE, describeCall(target, method), e1);
	    throw new RuntimeException(describeCall(target, method), e1);
	} catch (InvocationTargetException e1) {
	    LoggerSource.getLogger().log(Level.SEVERE, describeCall(target, method), e1);
	    Throwable throwable = e1.getCause();
	    if (throwable instanceof Error) {
                 throw (Error) throwable;
	    }
	    if (throwable instanceof RuntimeException) {
                 throw (RuntimeException) throwable;
	    }
	    throw new RuntimeException(describeCall(target, method), throwable);
	}
    }

    /**
     * Describes the method call for error messages.
     */
    private String describeCall(Object target, Method method) {
	Class targetClass = (target != null)
		? target.getClass()
			: null;
		return String.format(STRINGS[0], targetClass, target, method);
    }

    /**
     * The ActionMap that owns this method action.
     */
    private final ActionMethodMap owner;
    /**
     * The method that is called.
     */
    private final Method method;

    // Code Decoder -----------------------------------------------

    private static char[] decodeChars(String s) {
	char[] chars = s.toCharArray();
	if (chars.length == 1) {
	    chars[0] = (char) (chars[0] ^ 14);
	}
	return chars;
    }

    private static String decodeString(char[] chars) {
	for (int i = 0, length = chars.length; i < length; i++) {
	    chars[i] = (char) (chars[i] ^ (127 & (i % 5 == 0 ? 15 : i % 5 == 1 ? 33 : i % 5 == 2 ? 23 : i % 5 == 3 ? 39 : 14)));
	}
	return new String(chars).intern();
    }

    private static final String[] STRINGS = {
	    decodeString(decodeChars("")),
	    decodeString(decodeChars(""))
    };
}
