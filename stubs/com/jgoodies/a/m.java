package com.jgoodies.a;

/**
 * Stand-in for the animation library's animation listener adapter (obfuscated name):
 * a(o) is called when an animation starts, b(o) when it stops; both do nothing here.
 */
public abstract class m {

    public void a(o event) {
        // Override to react on the start
    }

    public void b(o event) {
        // Override to react on the stop
    }
}
