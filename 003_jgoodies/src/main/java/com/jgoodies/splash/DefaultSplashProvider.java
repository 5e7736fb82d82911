package com.jgoodies.splash;

/**
 * A splash that does nothing; used by the {@link Profiler}
 * until a splash has been set.
 */
final class DefaultSplashProvider implements SplashProvider {

    // The argument is not used.
    DefaultSplashProvider(Object tag) {
        // Does nothing
    }

    /**
     * All four methods do nothing, so calls made before a splash is set have no effect.
     */
    public void open() {
        // Does nothing
    }

    public void close() {
        // Does nothing
    }

    public void setTitle(String text) {
        // Does nothing
    }

    public void setProgress(int percent) {
        // Does nothing
    }
}
