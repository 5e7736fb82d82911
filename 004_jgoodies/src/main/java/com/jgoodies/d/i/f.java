package com.jgoodies.d.i;

/**
 * Marker type for the package-visible constructor of {@link g}.
 */
class f {
}
