package com.jgoodies.a;

/**
 * Stand-in for the animation library's animation interface (obfuscated name):
 * a(): the duration in ms, a(m): adds a listener, a(long): renders the state at a time.
 */
public interface l {

    long a();

    void a(m listener);

    void a(long time);
}
