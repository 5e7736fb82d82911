package com.jgoodies.dialog;

/**
 * Marker type for the package-private constructors of
 * {@code DialogWindowListener} and {@code DialogAction}.
 */
class WindowListenerToken {
}
