package com.jgoodies.bookfinder.model;

/**
 * The ways the search results are shown: as a summary, as a list or as a table.
 */
public enum OverviewMode {
    /**
     * The declaration order fixes ordinal() and the order of values().
     */
    SUMMARY, LIST, TABLE
}
