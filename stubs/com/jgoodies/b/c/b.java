package com.jgoodies.b.c;

import com.jgoodies.forms.layout.CellConstraints;

/**
 * Stand-in for the form-layout library's cell constraints (001/003's obfuscated name):
 * the {@link CellConstraints}, whose <code>a(...)</code> setters these parts call.
 */
public class b extends CellConstraints {
}
