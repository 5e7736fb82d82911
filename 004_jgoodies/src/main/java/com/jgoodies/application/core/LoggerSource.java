package com.jgoodies.application.core;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ActionMap;

/**
 * This is a helper class to retrieve the logger. It also finds annotated
 * action implementation methods and builds an {@link ActionMap} from them.
 */
final class LoggerSource
{

    private LoggerSource()
    {
        // Prevents instantation
    }

    // Building an ActionMap **************************************************

    /**
     * Finds all public annotated action methods of the given object
     * and builds an ActionMap from them.
     *
     * @param bean             the target to introspect for annotated action methods
     * @param resourceLocator  resource locator
     * @return an ActionMap that contains all annotated action methods
     */
    static ActionMap buildActionMap(final Object bean, final ResourceLocator resourceLocator)
    {
        final int controlFlag = Application.stopFlag;
        final ActionMethodMap actions = new ActionMethodMap(bean, resourceLocator);
        // Tracks the keys used so far to fail fast if duplicates occur.
        final Map methodKeys = new HashMap();

        final Method[] methods = bean.getClass().getMethods();
        for (final Method method : methods) {
            final ActionMethod annotation = (ActionMethod) method.getAnnotation(ActionMethod.class);
            if (annotation == null && controlFlag == 0) {
                continue;
            }
            final String key =( 0 < annotation.key().length()) ? annotation.key(): method.getName();
            validateMethod(method);
            Method old = (Method) methodKeys.put(key, method);
            if (old != null) {
                throw new ResourceException(STRINGS[2] + key + STRINGS[3]
                        + "\n" + old + "\n" + method);
            }
            actions.register(method, key, annotation);
            if (controlFlag != 0) {
                break;
            }
        }

        return actions;
    }

    /**
     * Validates the given Method.
     *
     * @param method the {@code Method} to validate
     * @throws IllegalArgumentException if the method does not return void
     *      or takes other parameters than none or a single ActionEvent
     */
    private static void validateMethod(final Method method)
    {
        if (method.getReturnType() != Void.TYPE) {
            throw new IllegalArgumentException(STRINGS[1]);
        }
        final Class[] paramTypes = method.getParameterTypes();
        if (paramTypes.length > 1 || (paramTypes.length == 1 && paramTypes[0] != ActionEvent.class)) {
            throw new IllegalArgumentException(STRINGS[0]);
        }
    }

    // Accessing the Default Logger ***************************************

    static Logger getLogger()
    {
        return logger;
    }

    private static Logger logger;

    static 
    {
        logger = Logger.getLogger(LoggerSource.class.getName());
    }

    // Helper Code ************************************************************

    private static char[] toXorChars(final String original)
    {
        final char[] chars = original.toCharArray();
        if (1 == chars.length) {
            chars[0] ^= 'C';
        }
        return chars;
    }


    private static String xorDecode(final char[] chars)
    {
        for (int i = 0, limit = chars.length; limit > i; i++) {
            final int mask;
            switch (i % 5) {
            case  0:
                mask = 'R';
                break;

            case  1:
                mask = 'h';
                break;

            case  2:
                mask = '*';
                break;

            case  3:
                mask = '"';
                break;

            default:
                mask = 'C';
                break;
            }
            chars[i] ^= mask;
        }
        return (new String(chars)).intern();
    }


    private static final String[] STRINGS = {
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")), 
    };
}
