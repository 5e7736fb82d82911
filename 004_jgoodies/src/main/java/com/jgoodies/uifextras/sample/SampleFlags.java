package com.jgoodies.uifextras.sample;

/**
 * Holds a switch of the sample package.
 */
final class SampleFlags {

    /**
     * Static and shared across the sample package; it starts at zero.
     */
    static int guard;

    private SampleFlags() {
    }
}
