package com.jgoodies.looks;

/**
 * Stand-in for the look-and-feel library's bar style, a client property value
 * for menu bars and tool bars. The Metal-based stand-in look ignores it.
 */
public enum BarStyle {
    DEFAULT
}
