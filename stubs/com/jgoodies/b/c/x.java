package com.jgoodies.b.c;

/**
 * Stand-in for an obfuscated registry of the form-layout library (001/003):
 * <code>a()</code> returns the shared instance, <code>a(String,String)</code>
 * takes a value for a key; the stand-in layout reads none, so none is kept.
 */
public final class x {

    private static final x INSTANCE = new x();

    private x() {
    }

    public static x a() {
        return INSTANCE;
    }

    public void a(String key, String value) {
        // The stand-in layout reads no registered value.
    }
}
