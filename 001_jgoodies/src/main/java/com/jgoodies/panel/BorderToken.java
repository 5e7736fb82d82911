/*
 * An empty marker type that the package-private constructors of the borders and GradientPanel
 * accept; every shown caller passes null.
 */
package com.jgoodies.panel;

class BorderToken {
}
