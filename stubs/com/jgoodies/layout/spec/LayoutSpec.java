package com.jgoodies.layout.spec;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Stand-in for the form-layout library's layout manager under the name 003's
 * label binder uses: the {@link FormLayout}.
 */
public class LayoutSpec extends FormLayout {

    public LayoutSpec(String encodedColumnSpecs, String encodedRowSpecs) {
        super(encodedColumnSpecs, encodedRowSpecs);
    }
}
