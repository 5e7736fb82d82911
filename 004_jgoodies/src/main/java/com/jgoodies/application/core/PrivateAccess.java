package com.jgoodies.application.core;

/**
 * Marker type of the package-private constructor that lets the
 * {@link ConverterRegistry} create the {@link StandardConverter}.
 */
class PrivateAccess{}
