package com.jgoodies.bookfinder.view;

/**
 * Restricts access to the constructor of BackgroundPanel.
 */
class BackgroundPanelTag {
}
