package com.jgoodies.b.b;

/**
 * Stand-in for the form-layout library's border factory (003's obfuscated name):
 * the same borders as {@link a}.
 */
public final class a_2 extends a {

    private a_2() {
    }
}
