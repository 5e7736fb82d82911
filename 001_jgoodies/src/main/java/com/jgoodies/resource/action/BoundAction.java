/*
 * Swing action that, when performed, calls one method by reflection on the target held by its
 * ResourceActionMap owner. actionPerformed refuses to run while the action is disabled and then
 * passes the call to invokeMethod. invokeMethod logs any reflection failure at SEVERE and rethrows
 * it as an unchecked exception, with a message that describe builds from the target's class, the
 * target and the method.
 */
package com.jgoodies.resource.action;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import javax.swing.AbstractAction;

/**
 * An action that invokes a method on the target of its owning
 * {@code ResourceActionMap} when it is performed.
 */
final class BoundAction extends AbstractAction {
    /**
     * The target is read from the owner on each event, not stored in this action.
     */
    private final ResourceActionMap owner;
    private final Method method;

    BoundAction(ResourceActionMap owner, Method method) {
        this.owner = owner;
        this.method = method;
    }

    /**
     * Handles an {@code ActionEvent} by invoking the method on the owner's
     * target. The event is passed if the method takes a parameter.
     *
     * @param actionEvent the AWT action event
     * @throws IllegalStateException if {@code isEnabled()} returns false
     * @see #isEnabled
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Performing a disabled action is treated as an error, not as a silent no-op.
        if (!isEnabled()) {
            throw new IllegalStateException(decryptString(toXorChars("")));
        }
        invokeMethod(owner.target, method, actionEvent);
    }

    private Object invokeMethod(Object target, Method method, ActionEvent actionEvent) {
        try {
            // A no-argument method gets a null array, which Method.invoke treats as no arguments.
            // Any other method gets only the event, so a method with two or more parameters fails
            // with IllegalArgumentException.
            Object[] args = (method.getParameterTypes().length == 0) ? null : new Object[]{actionEvent};
            return method.invoke(target, args);
        } catch (IllegalArgumentException e) {
            Logging.getLogger().log(Level.SEVERE, describe(target, method), e);
            throw new RuntimeException(describe(target, method), e);
        } catch (IllegalAccessException e) {
            Logging.getLogger().log(Level.SEVERE, describe(target, method), e);
            throw new RuntimeException(describe(target, method), e);
        } catch (InvocationTargetException e) {
            Logging.getLogger().log(Level.SEVERE, describe(target, method), e);
            // Errors and runtime exceptions from the bound method reach the caller unwrapped. Only
            // checked causes are wrapped.
            Throwable t = e.getCause();
            if (t instanceof Error) {
                throw (Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(describe(target, method), t);
            }
        }
    }

    private String describe(Object target, Method method) {
        // A null target gives a null class in the message instead of throwing while the message is
        // built.
        Class c = (target != null) ? target.getClass() : null;
        return String.format(decryptString(toXorChars("")),
                c, target, method);
    }
    
    
    // Static Encryption Utility /////////////////////////////////////////
	
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x75;
        return chars;
    }

    private static String decryptString(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
