package com.jgoodies.b.c;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's layout manager (001/003's obfuscated name):
 * the {@link FormLayout} with <code>b</code> for its row groups.
 */
public class h extends FormLayout {

    public h(String encodedColumnSpecs) {
        super(encodedColumnSpecs);
    }

    public h(String encodedColumnSpecs, String encodedRowSpecs) {
        super(encodedColumnSpecs, encodedRowSpecs);
    }

    public void b(int[][] rowGroups) {
        setRowGroups(rowGroups);
    }
}
