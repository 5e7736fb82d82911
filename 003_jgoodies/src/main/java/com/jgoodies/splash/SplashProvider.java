package com.jgoodies.splash;

/**
 * Describes a splash that shows the startup progress and a message.
 *
 * @see Profiler
 */
public interface SplashProvider {

    /**
     * Shows the splash.
     */
    void open();

    /**
     * Hides the splash.
     */
    void close();

    /**
     * Shows the given message.
     *
     * @param text the message to display
     */
    void setTitle(String text);

    /**
     * Shows the progress in percent, a value between 0 and 100.
     *
     * @param percent the progress in percent
     */
    void setProgress(int percent);
}
