package com.jgoodies.d.h;

/**
 * Marker type for the package-visible constructor of {@link d}.
 */
class c {
}
