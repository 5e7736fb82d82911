package com.jgoodies.desktop;

/**
 * A condition that decides whether a style or feature is enabled,
 * for example in the current look and feel or platform.
 *
 * @see LookAndFeelKind
 */
public interface ResourceStyle {

    /**
     * @return true if the condition holds, false otherwise
     */
    boolean evaluate();
}
