package com.jgoodies.dialog;

/**
 * Marker type for the package-private constructor of
 * {@code ApplicationExitHandler}.
 */
class ApplicationListenerToken {
}
