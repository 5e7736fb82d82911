package com.jgoodies.b.d;

/**
 * Stand-in for an obfuscated settings holder of the form-layout library (001):
 * <code>b()</code> returns the shared instance, <code>a(String)</code> takes its
 * named option; the stand-in layout reads none, so none is kept.
 */
public final class b {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b b() {
        return INSTANCE;
    }

    public void a(String option) {
        // The stand-in layout reads no option.
    }
}
