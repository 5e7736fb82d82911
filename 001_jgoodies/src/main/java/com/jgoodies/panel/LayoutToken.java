/*
 * An empty marker type that selects the package-private ExclusiveLayout constructor; CardPanel
 * passes null.
 */
package com.jgoodies.panel;

class LayoutToken {
}
