package com.jgoodies.a;

import java.util.EventObject;

/**
 * Stand-in for the animation library's animation event (obfuscated name):
 * tells a listener which animation started or stopped.
 */
public final class o extends EventObject {

    public o(l animation) {
        super(animation);
    }
}
