package com.jgoodies.c.b;

/**
 * Stand-in for the form-layout library's border factory (004's obfuscated name):
 * the same borders as 001's <code>com.jgoodies.b.b.a</code>.
 */
public final class a_2 extends com.jgoodies.b.b.a {

    private a_2() {
    }
}
