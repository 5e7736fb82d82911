package com.jgoodies.looks;

/**
 * Stand-in for a class of the look-and-feel library; callers use it only to
 * reach the class loader that loads the look-and-feel classes.
 */
public final class LooksAnchor {

    private LooksAnchor() {
    }
}
