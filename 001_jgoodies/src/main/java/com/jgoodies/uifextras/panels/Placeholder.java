/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.jgoodies.uifextras.panels;

class Placeholder {
}
