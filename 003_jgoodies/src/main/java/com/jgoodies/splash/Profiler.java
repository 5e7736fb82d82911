/*
 * Records startup progress by logging messages and counts at CONFIG level, each prefixed with the
 * milliseconds since the last reset, and forwarding them to a SplashProvider. A
 * DefaultSplashProvider is created on first use unless another provider was set. start and stop
 * open and close that provider and must alternate, while stopIfRunning closes it only when it is
 * open.
 */
package com.jgoodies.splash;

import java.util.logging.Logger;

public final class Profiler {
    private static final Logger logger = Logger.getLogger(decode(toXorChars("")));

    private static SplashProvider handler;

    /**
     * Set when the class initializes, so elapsed times count from first use of Profiler until
     * reset is called.
     */
    private static long startTime = System.currentTimeMillis();
    private static boolean running = false;

    public static int counter = 0;


    private static final String[] messages = {
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))
    };


    public static void reset() {
        startTime = System.currentTimeMillis();
    }

    public static long elapsed() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Synchronized with start and stop, so the check and the stop happen as one step.
     */
    public static synchronized void stopIfRunning() {
        if (running) stop();
    }

    public static synchronized void start() {
        // A second start without a stop throws, so the provider is not reopened while it is open.
        if (running) throw new IllegalStateException(messages[1]);
        getHandler().open();
        running = true;
        logger.config(elapsed() + messages[2]);
    }

    public static synchronized void stop() {
        if (!running) throw new IllegalStateException(messages[5]);
        logger.config(elapsed() + messages[4]);
        getHandler().close();
        // running is cleared only after close returns, so if close throws the state stays running.
        running = false;
    }

    public static void recordMessage(String msg) {
        // The record methods are not synchronized and do not check running, so they forward to the
        // handler even before start or after stop.
        logger.config(elapsed() + messages[0] + msg);
        getHandler().setTitle(msg);
    }

    public static void recordCount(int count) {
        logger.config(elapsed() + messages[3] + count + "");
        getHandler().setProgress(count);
    }

    public static void recordBoth(String msg, int count) {
        recordMessage(msg);
        recordCount(count);
    }

    public static SplashProvider getHandler() {
        // Created lazily; calling setHandler before the first request means the default provider
        // is never created.
        if (handler == null) handler = new DefaultSplashProvider(null);
        return handler;
    }

    public static void setHandler(SplashProvider handler) {
        // Replacing the handler while running means stop will close the new handler, not the one
        // that start opened.
        Profiler.handler = handler;
    }


    private static char[] toXorChars(String s) {
        // Only a one-character input is XORed with 50; other inputs pass through.
        char[] chars = s.toCharArray();
        if (chars.length == 1) chars[0] ^= 50;
        return chars;
    }

    private static String decode(char[] a) {
        // XORs each character with a key chosen by index modulo 5 (20, 39, 20, 24, 50), then
        // interns the result.
        for (int i = 0, ll = a.length; i < ll; i++)
            a[i] ^= (i % 5 == 0 ? 20 : (i % 5 == 1 ? 39 : (i % 5 == 2 ? 20 : (i % 5 == 3 ? 24 : 50))));
        return new String(a).intern();
    }

}
