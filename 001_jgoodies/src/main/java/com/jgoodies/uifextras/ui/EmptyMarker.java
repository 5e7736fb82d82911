package com.jgoodies.uifextras.ui;

/**
 * Placeholder argument type for the access constructor
 * of {@link PopupResetListener}.
 *
 */
class EmptyMarker {
}
