package com.jgoodies.looks;

/**
 * Stand-in for the look-and-feel library's bar border, a client property value
 * for menu bars and tool bars. The Metal-based stand-in look ignores it.
 */
public enum BarBorder {
    DEFAULT
}
