package com.jgoodies.validation.c.e;

import com.jgoodies.validation.demo.util.DemoComponentFactory;

/**
 * The demo component factory under the name the demos use.
 */
public final class a_2 extends DemoComponentFactory {

    private a_2() {
        // Only static members.
    }

}
