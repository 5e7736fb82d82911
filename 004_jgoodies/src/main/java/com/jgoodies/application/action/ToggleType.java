package com.jgoodies.application.action;

/**
 * The button types a {@link ToggleAction} supplies models for.
 */
public enum ToggleType
{
    /**
     * The declaration order fixes ordinal() and the order of values().
     */
    CHECK, RADIO
}
