package com.jgoodies.skeleton.pages;

/**
 * Marker type for the package-visible constructor of
 * {@link PageSplitPane}.
 */
final class AccessMarker {}
