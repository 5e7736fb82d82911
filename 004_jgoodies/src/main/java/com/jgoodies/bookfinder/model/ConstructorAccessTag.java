package com.jgoodies.bookfinder.model;

/**
 * A special type used to access private listener constructors.
 */
class ConstructorAccessTag {}
