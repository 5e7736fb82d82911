package com.jgoodies.c.c;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's layout manager (004's obfuscated name):
 * the {@link FormLayout} with <code>a(int[][])</code> for its column groups.
 */
public class h extends FormLayout {

    public h(String encodedColumnSpecs, String encodedRowSpecs) {
        super(encodedColumnSpecs, encodedRowSpecs);
    }

    public void a(int[][] columnGroups) {
        setColumnGroups(columnGroups);
    }
}
