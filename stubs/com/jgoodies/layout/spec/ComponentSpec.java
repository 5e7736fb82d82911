package com.jgoodies.layout.spec;

import com.jgoodies.forms.layout.CellConstraints;

/**
 * Stand-in for the form-layout library's cell constraints under the name 003's
 * label binder uses: the {@link CellConstraints}.
 */
public class ComponentSpec extends CellConstraints {
}
