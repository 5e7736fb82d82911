package com.jgoodies.skeleton.ui;

/**
 * Marker type for the package-visible constructor of
 * {@link EditorAction}.
 */
class EditorActionTag {}
