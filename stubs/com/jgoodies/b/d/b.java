package com.jgoodies.b.d;

/**
 * Stand-in for an obfuscated settings holder of the form-layout library (001):
 * <code>b()</code> returns the shared instance, <code>a(String)</code> sets its
 * named option. The stand-in layout reads none of it.
 */
public final class b {

    private static final b INSTANCE = new b();

    private String option;

    private b() {
    }

    public static b b() {
        return INSTANCE;
    }

    public void a(String option) {
        this.option = option;
    }
}
