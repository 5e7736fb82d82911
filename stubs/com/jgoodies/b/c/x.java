package com.jgoodies.b.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an obfuscated registry of the form-layout library (001/003):
 * <code>a()</code> returns the shared instance, <code>a(String,String)</code>
 * registers a value under a key. The stand-in layout reads none of them.
 */
public final class x {

    private static final x INSTANCE = new x();

    private final Map<String, String> values = new HashMap<String, String>();

    private x() {
    }

    public static x a() {
        return INSTANCE;
    }

    public void a(String key, String value) {
        values.put(key, value);
    }
}
