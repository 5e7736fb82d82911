package com.jgoodies.bookfinder.view;

/**
 * Marker type for the package-private constructors of ShadowIcon and
 * MinimumSizeIcon.
 */
class AccessMarker { /* marker class */ }
