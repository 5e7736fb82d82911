/*
 * Creates an instance of the given application class by reflection, sets it in the shared
 * ApplicationContext, then calls startup with the stored arguments. Instantiation failures are
 * printed and logged at SEVERE and end the run before anything is set; any exception from setting
 * or startup is logged at SEVERE and not rethrown.
 */
package com.jgoodies.application.core;

import java.util.logging.Level;

/**
 * A Runnable that instantiates the application class, sets the instance
 * in the application context and starts it up.
 */
final class ApplicationStarter implements Runnable
{

    final Class applicationClass;
    final String[] args;

    ApplicationStarter(final Class applicationClass, final String[] args)
    {
        this.applicationClass = applicationClass;
        this.args = args;
    }

    public void run()
    {
        Application application = null;
        try {
            // newInstance needs an accessible no-argument constructor; otherwise one of the two
            // catches below ends the run.
            application = (Application) applicationClass.newInstance();
        } catch (final InstantiationException e) {
            e.printStackTrace();
            Application.getLogger().log(Level.SEVERE, STRINGS[1] + applicationClass, e);
            return;
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
            Application.getLogger().log(Level.SEVERE, STRINGS[2] + applicationClass, e);
            return;
        }

        try {
            // If setApplication throws, startup is never called and the failure is logged by the
            // same catch as a startup failure.
            ApplicationContext.getInstance().setApplication(application);
            application.startup(args);
        } catch (final Exception e) {
            Application.getLogger().log(Level.SEVERE, STRINGS[0] + applicationClass, e);
        }
    }

    // Helper Code ************************************************************

    private static char[] toXorChars(final String original)
    {
        final char[] chars = original.toCharArray();
        // Only one-character input gets this extra XOR, applied before xorDecode masks index 0
        // again.
        if (1 == chars.length) {
            chars[0] ^= 'V';
        }
        return chars;
    }


    private static String xorDecode(final char[] chars)
    {
        // Each character is XORed with a mask picked by its index modulo 5; the result is
        // interned.
        for (int i = 0, limit = chars.length; limit > i; i++) {
            final int mask;
            switch (i % 5) {
            case  0:
                mask = '8';
                break;

            case  1:
                mask = '~';
                break;

            case  2:
                mask = '"';
                break;

            case  3:
                mask = ')';
                break;

            default:
                mask = 'V';
                break;
            }
            chars[i] ^= mask;
        }
        return (new String(chars)).intern();
    }


    /**
     * Message prefixes for the three log calls in run, built once at class initialization.
     */
    private static final String[] STRINGS = {
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
        xorDecode(toXorChars("")),
    };
}
