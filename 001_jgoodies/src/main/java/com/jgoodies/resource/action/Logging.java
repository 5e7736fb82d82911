/*
 * Builds a Swing ActionMap by reflection over an actions object, keeping a shared logger and a
 * string table decoded when the class loads. buildActionMap scans the object's public methods for
 * ActionSpec annotations and checks each method's signature. It refuses duplicate action names and
 * hands each method to a ResourceActionMap bound to the given ResourceMap.
 */
package com.jgoodies.resource.action;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ActionMap;

/**
 * Builds an {@code ActionMap} for a specified {@code actionObject}.
 * In addition, provides its logger.
 *
 */
final class Logging {

	private static Logger logger = Logger.getLogger(Logging.class.getName());

	// Must be initialized before the strings are decoded
	private static final char[] keys = { '(', '}', '7', 15, '>' };
	
	private static final String[] strings = {
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars(""))
    };
	
	private Logging() {
		// Intentionally left blank
	}

	/**
	 * getMethods also returns inherited public methods. An action's name is the annotation's name
	 * if that is non-empty, otherwise the method name.
	 */
	static ActionMap buildActionMap(Object actionObject, ResourceMap r) {
        ResourceActionMap actionMap = new ResourceActionMap(actionObject, r);
        Map<String, Method> methodNames = new HashMap<String, Method>();
        Class<?> cls = actionObject.getClass();
        for (Method method : cls.getMethods()) {
            ActionSpec annotation = method.getAnnotation(ActionSpec.class);
            if (annotation != null) { // This is an action method
                String name = (annotation.name().length() == 0)
                        ? method.getName()
                        : annotation.name();
                validateActionMethod(method);
                // put returns the previous mapping for the name. So if two methods share an action
                // name, such as "save", the second one makes this throw, and the message lists
                // both methods.
                Method old = methodNames.put(name, method);
                if (old != null) {
                    throw new DuplicateActionException(strings[1] + name + strings[0] +  "\n" + old + "\n" + method);
                }
                actionMap.addAction(method, name, annotation);
            }
        }
        return actionMap;
    }
    

    /**
     * Accepts only void methods that take no parameters or a single ActionEvent. For example, void
     * save(ActionEvent) passes, while int save() or void save(String) throws
     * IllegalArgumentException.
     */
    private static void validateActionMethod(Method m) {
        if (m.getReturnType() != Void.TYPE) {
            throw new IllegalArgumentException(strings[2]);
        } else {
            // Validate actionPerformed method parameters
            Class<?>[] parameterTypes = m.getParameterTypes();
            if ((parameterTypes.length > 1) ||
                    ((parameterTypes.length == 1) && (parameterTypes[0] != ActionEvent.class ))) {
                throw new IllegalArgumentException(strings[3]);
            }
        }
    }
    
	/*
	 * Returns the logger of this class.
	 */
	static Logger getLogger() {
		return logger;
	}

	/* ******************************************************************************
	 * 						 Decoding strings behind the scenes
	 * ****************************************************************************** */
	private static char[] decodeChars(String s) {
		char[] temp = s.toCharArray();
		if(temp.length == 1) {
			// Only a one-character input gets this extra XOR before decodeString runs.
			temp[0] = (char) (temp[0] ^ '>');
		}
		return temp;
	}
	
	private static String decodeString(char[] input) {
		// XORs each char in place with keys[i % 5], so the sixth char reuses keys[0].
		for (int i = 0, length = input.length; i < length; i++) {
			input[i] = (char) (input[i] ^ keys[i % 5]);
		}
		return new String(input).intern();
	}

}
