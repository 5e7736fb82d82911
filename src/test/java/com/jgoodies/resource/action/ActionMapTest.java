/*
 * Checks that Application.a refuses an object whose @ActionSpec method has a return value.
 */
package com.jgoodies.resource.action;

import org.junit.Test;

public class ActionMapTest {

    public static class Actions {
        @ActionSpec
        public String open() {
            // The test expects the String return type to be refused, whatever value the method
            // returns.
            return null;
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void anActionMethodMustNotReturnAValue() {
        Application.a(new Actions());
    }

}
