package com.jgoodies.common.swing;

/**
 * An empty marker type used as an extra constructor parameter
 * to give package access to otherwise private constructors.
 */
class AccessMarker {
    // no class fields or methods
}
