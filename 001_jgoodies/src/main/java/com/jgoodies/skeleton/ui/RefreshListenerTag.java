package com.jgoodies.skeleton.ui;

/**
 * Marker type for the package-visible constructors of the
 * listeners that refresh a {@link RefreshTarget}.
 */
class RefreshListenerTag {}
